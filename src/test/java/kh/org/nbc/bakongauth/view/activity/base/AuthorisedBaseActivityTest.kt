package kh.org.nbc.bakongauth.view.activity.base

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.TextView
import kh.org.nbc.bakongauth.AppHost
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.SignedInDevice
import kh.org.nbc.bakongauth.SignedInDevice.activities
import kh.org.nbc.bakongauth.SignedInDevice.dialog
import kh.org.nbc.bakongauth.SignedInDevice.text
import kh.org.nbc.bakongauth.view.activity.main.MainActivity
import kh.org.nbc.bakongauth.view.custom_view.NotificationBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** A merchant's sign request pushed to the device while home is in front: the in-app sheet. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AuthorisedBaseActivityTest {

    private val server = AppHost.startServer()
    private val notifications = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @After
    fun stop() = server.stop()

    @Test
    fun approvedPushRequestIsSignedAndHomeRefreshes() {
        val home = SignedInDevice.home(server).get()
        val sheet = pushed(home)
        assertEquals("Signature request", sheet.requireView().findViewById<TextView>(R.id.refundTitleTextView).text)
        assertEquals("Approve the PAYMENT request from SHOP1?", sheet.requireView().findViewById<TextView>(R.id.refundDescriptionTextView).text)
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())

        sheet.requireView().findViewById<View>(R.id.acceptButton).performClick()
        val result = dialog()
        assertEquals("Request approved", result.text(R.id.titleTextView))
        assertEquals("You approved the PAYMENT request from SHOP1.", result.text(R.id.descriptionTextView))
        assertEquals("Request approved", AppHost.waitFor { home.activities().firstOrNull()?.takeIf { it == "Request approved" } })
        result.findViewById<View>(R.id.okayButton).performClick()
    }

    @Test
    fun rejectedPushRequestIsReportedAndHomeRefreshes() {
        val home = SignedInDevice.home(server).get()
        pushed(home).requireView().findViewById<View>(R.id.rejectButton).performClick()

        val result = dialog()
        assertEquals("Request rejected", result.text(R.id.titleTextView))
        assertEquals("You rejected the PAYMENT request from SHOP1.", result.text(R.id.descriptionTextView))
        assertEquals("Request rejected", AppHost.waitFor { home.activities().firstOrNull()?.takeIf { it == "Request rejected" } })
    }

    private fun pushed(home: MainActivity): NotificationBottomSheet {
        SignedInDevice.push(server.service().issueSignPush(SignedInDevice.PHONE, "Pay 10 USD to SHOP1", "PAYMENT"))
        return AppHost.waitFor {
            home.supportFragmentManager.fragments.filterIsInstance<NotificationBottomSheet>().firstOrNull { it.view != null }
        } ?: throw AssertionError("No sign request sheet")
    }
}
