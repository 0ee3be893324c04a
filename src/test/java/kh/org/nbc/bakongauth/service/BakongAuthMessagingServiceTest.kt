/*
 * Checks that a sign request pushed while home is in the background becomes a system notification
 * rather than the in-app NotificationBottomSheet. The request is issued by the AuthServer for the
 * signed-in phone and delivered through SignedInDevice.push. The test then polls Robolectric's
 * shadow NotificationManager until a notification appears, checks its title and text, and checks
 * that no sheet was added to home.
 */
package kh.org.nbc.bakongauth.service

import android.app.NotificationManager
import android.content.Context
import kh.org.nbc.bakongauth.AppHost
import kh.org.nbc.bakongauth.SignedInDevice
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

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class BakongAuthMessagingServiceTest {

    private val server = AppHost.startServer()
    private val notifications = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @After
    fun stop() = server.stop()

    @Test
    fun signRequestPushedWhileTheAppIsInTheBackgroundShowsANotification() {
        val home = SignedInDevice.home(server)
        // Pausing then stopping home puts the app in the background before the push arrives.
        home.pause().stop()

        SignedInDevice.push(server.service().issueSignPush(SignedInDevice.PHONE, "Pay 10 USD to SHOP1", "PAYMENT"))

        // The lambda yields null until a notification exists; the !! fails the test if waitFor
        // gives up with nothing.
        val notification = AppHost.waitFor { shadowOf(notifications).allNotifications.firstOrNull() }!!
        assertEquals("Signature request", shadowOf(notification).contentTitle)
        assertEquals("Approve the PAYMENT request from SHOP1?", shadowOf(notification).contentText)
        assertTrue(home.get().supportFragmentManager.fragments.none { it is NotificationBottomSheet })
    }
}
