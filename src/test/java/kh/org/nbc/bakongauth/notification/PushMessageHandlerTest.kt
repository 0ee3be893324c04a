/*
 * Hands push data maps to the handler that NotificationModule builds and checks three results: the
 * message object the handler returns, whether it lands in the source's subject, and which
 * notification is posted. The shadow NotificationManager records posted notifications by id. The
 * static foreground flag on AuthorisedBaseActivity decides whether a signature request also gets a
 * notification.
 */
package kh.org.nbc.bakongauth.notification

import android.app.NotificationManager
import kh.org.nbc.bakongauth.data.network.DefaultCoroutineDispatchers
import kh.org.nbc.bakongauth.di.module.NotificationModule
import kh.org.nbc.bakongauth.notification.model.ForceLogoutPushMessage
import kh.org.nbc.bakongauth.notification.model.SignaturePushMessage
import kh.org.nbc.bakongauth.view.activity.base.AuthorisedBaseActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The push's type picks its mapper, whether it is published, and its notification's creator. */
@RunWith(RobolectricTestRunner::class)
class PushMessageHandlerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val source = PushMessagesSourceImpl()
    /**
     * Built as the app's dependency module builds it, over the same source the tests read, so a
     * published message shows up in source.subject.
     */
    private val handler = NotificationModule.providePushMessageHandler(source, DefaultCoroutineDispatchers())
    private val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))

    @After
    fun leaveTheForeground() {
        // The flag is static, so it is reset after each test to keep one test's foreground state
        // out of the next.
        AuthorisedBaseActivity.isAuthorisedBaseActivityInForeground = false
    }

    /**
     * runBlocking waits for the suspending handle call to return its message before the assertions
     * read it.
     */
    private fun handle(vararg data: Pair<String, String>) = runBlocking { handler.handle(context, mapOf(*data)) }

    private fun notificationTitle(id: Int) = shadowOf(notifications.getNotification(id)).contentTitle

    @Test
    fun signRequestIsPublishedAndNotified() {
        val message = handle("type" to "REQUEST_SIGNATURE", "title" to "Signature request", "body" to "Approve?",
            "requestId" to "r1", "message" to "Pay 10 USD")

        assertEquals(SignaturePushMessage("Approve?", "r1", "Signature request", "Pay 10 USD"), message)
        assertSame(message, source.subject.value)
        assertEquals("Signature request", notificationTitle(message.notificationId))
    }

    @Test
    fun signRequestOnAnAuthorisedScreenIsPublishedWithoutANotification() {
        AuthorisedBaseActivity.isAuthorisedBaseActivityInForeground = true

        // No body is given here, yet the message is still published.
        val message = handle("type" to "REQUEST_SIGNATURE", "title" to "Signature request", "requestId" to "r1")

        assertSame(message, source.subject.value)
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun forceLogoutIsPublishedAndNotified() {
        val message = handle("type" to "FORCE_LOGOUT", "title" to "Signed out", "body" to "Sign in again.")

        assertEquals(ForceLogoutPushMessage("Sign in again.", "Signed out"), message)
        assertSame(message, source.subject.value)
        assertEquals("Signed out", notificationTitle(message.notificationId))
    }

    @Test
    fun otherTypesAreOnlyNotifiedFromTheNotificationFields() {
        // An unknown type takes its title and body from the notification_ keys rather than title
        // and body, and it is not published.
        val message = handle("type" to "NEWS", "notification_title" to "News", "notification_body" to "Hello")

        assertEquals(UnknownPushMessage("News", "Hello"), message)
        assertNull(source.subject.value)
        assertEquals("News", shadowOf(notifications.allNotifications.single()).contentTitle)
    }
}
