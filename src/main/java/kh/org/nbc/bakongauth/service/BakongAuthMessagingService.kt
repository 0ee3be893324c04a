package kh.org.nbc.bakongauth.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.orhanobut.logger.Logger
import javax.inject.Inject
import kh.org.nbc.bakongauth.notification.NotificationConstants
import kh.org.nbc.bakongauth.notification.PushMessageHandler
import kh.org.nbc.bakongauth.view.BakongAuthApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Receives FCM messages and hands them to PushMessageHandler off the main thread.
 */
class BakongAuthMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var pushMessageHandler: PushMessageHandler

    /**
     * serviceScope is built on serviceJob, so cancelling serviceJob at destroy cancels the
     * coroutines started in serviceScope.
     */
    private val serviceJob = Job()
    private val serviceScope = CoroutineScope(Dispatchers.IO + serviceJob)

    override fun onCreate() {
        (application as BakongAuthApplication).appComponent.inject(this)
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        serviceJob.cancel()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The sender is null for some messages, so it falls back to an empty prefix.
        Logger.d((remoteMessage.from ?: "") + remoteMessage)

        // Handling runs on the IO dispatcher, so onMessageReceived returns without waiting for it.
        serviceScope.launch {
            val data = extractNotificationData(remoteMessage)
            val pushMessage = pushMessageHandler.handle(applicationContext, data)
            Logger.d("Handled push message: $pushMessage")
        }
    }

    override fun onNewToken(token: String) {
        Logger.d("onNewToken: $token")
    }

    // Falls back to the notification payload when the data payload lacks a title and body.
    private fun extractNotificationData(remoteMessage: RemoteMessage?): Map<String, String> {
        // Copies into a mutable map so the notification fields can be added without touching the
        // message's own data.
        val data = remoteMessage?.data?.toMutableMap() ?: mutableMapOf()
        // Data payload values take precedence. Notification fields are used only when either key
        // is missing.
        if (!hasTitleAndBody(data)) {
            // If there is no notification payload, the data is returned as it is, still without a
            // title or body. A field that the notification lacks is left out as well.
            remoteMessage?.notification?.let { notification ->
                notification.title?.let { data[NotificationConstants.TITLE] = it }
                notification.body?.let { data[NotificationConstants.BODY] = it }
            }
        }
        return data
    }

    private fun hasTitleAndBody(data: Map<String, String>): Boolean =
        data.containsKey(NotificationConstants.TITLE) && data.containsKey(NotificationConstants.BODY)
}
