/*
 * Exercises MainActivity on a signed-in device against the local AuthServer. pushed sends a
 * PAYMENT sign request from SHOP1 through SignedInDevice.push and waits until its
 * NotificationBottomSheet has a view. Accepting or rejecting on the sheet shows a result dialog,
 * and the first entry in home's activity list then changes to match. The third test lets the
 * session run out under steady use and checks that the next navigation ends on the PIN screen.
 */
package kh.org.nbc.bakongauth.view.activity.base

import android.app.NotificationManager
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import kh.org.nbc.bakongauth.AppHost
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.SignedInDevice
import kh.org.nbc.bakongauth.SignedInDevice.activities
import kh.org.nbc.bakongauth.SignedInDevice.dialog
import kh.org.nbc.bakongauth.SignedInDevice.logIn
import kh.org.nbc.bakongauth.SignedInDevice.signedInDevice
import kh.org.nbc.bakongauth.SignedInDevice.text
import kh.org.nbc.bakongauth.view.activity.login.LoginPinCodeActivity
import kh.org.nbc.bakongauth.view.activity.main.MainActivity
import kh.org.nbc.bakongauth.view.activity.setting.SettingActivity
import kh.org.nbc.bakongauth.view.custom_view.NotificationBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/**
 * A merchant's sign request pushed to the device while home is in front: the in-app sheet. An
 * authorised screen whose session has run out sends the app back to the PIN screen.
 */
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
        // With home in front, the push shows only the sheet; no system notification is posted.
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())

        sheet.requireView().findViewById<View>(R.id.acceptButton).performClick()
        val result = dialog()
        assertEquals("Request approved", result.text(R.id.titleTextView))
        assertEquals("You approved the PAYMENT request from SHOP1.", result.text(R.id.descriptionTextView))
        // Polls until home's first activity entry reads the result, which shows that home reloaded
        // its list.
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

    @Test
    fun sessionThatRanOutRestartsToThePinScreen() {
        // signedInDevice prepares this device's account on the server, and logIn then returns the
        // home screen.
        server.signedInDevice()
        val home = logIn()
        // Five minutes of use: each touch keeps the inactivity lock away; the session's five minutes run out.
        repeat(6) {
            // Six gaps of 55_000, 330_000 in all, just over the five minutes, with a touch after
            // each gap.
            AppHost.idleFor(55_000)
            home.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        }
        // Touches alone start no screen, so the expired session only shows on the next navigation.
        assertNull(AppHost.next(200))

        shadowOf(home).clickMenuItem(R.id.setting)
        assertEquals(SettingActivity::class.java, AppHost.startNext().javaClass)
        // The screen that Settings starts is started without checking its type; the start after it
        // must be the PIN screen.
        AppHost.startNext()
        assertEquals(LoginPinCodeActivity::class.java, AppHost.startNext().javaClass)
    }

    /**
     * Waits for a sheet with a view, so callers can find its buttons; if none appears, it throws
     * AssertionError.
     */
    private fun pushed(home: MainActivity): NotificationBottomSheet {
        SignedInDevice.push(server.service().issueSignPush(SignedInDevice.PHONE, "Pay 10 USD to SHOP1", "PAYMENT"))
        return AppHost.waitFor {
            home.supportFragmentManager.fragments.filterIsInstance<NotificationBottomSheet>().firstOrNull { it.view != null }
        } ?: throw AssertionError("No sign request sheet")
    }
}
