/*
 * Turns raw push data into a PushMessage and posts a system notification for it. Signature
 * requests and forced logouts are also published through the shared PushMessagesSourceImpl
 * subject. handle picks a mapper by the payload's type key and branches on that raw key.
 * showNotification picks a creator by the mapped message's type, so the two lookups can differ.
 * All work runs on the IO dispatcher, so onNext reaches subscribers on that thread.
 */
package kh.org.nbc.bakongauth.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.orhanobut.logger.Logger
import javax.inject.Inject
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.data.network.CoroutineDispatchers
import kh.org.nbc.bakongauth.error.OneWayMapper
import kh.org.nbc.bakongauth.notification.creator.NotificationCreator
import kh.org.nbc.bakongauth.notification.mapper.UnknownPushMessageMapper
import kh.org.nbc.bakongauth.view.activity.base.AuthorisedBaseActivity
import kotlinx.coroutines.withContext

class PushMessageHandler @Inject constructor(
    private val pushMessagesSource: PushMessagesSourceImpl,
    private val pushMessageMappersMap: Map<String, OneWayMapper<Map<String, String>, PushMessage>>,
    private val notificationCreatorsMap: Map<PushMessageType, NotificationCreator>,
    private val dispatchers: CoroutineDispatchers
) {

    suspend fun handle(context: Context, params: Map<String, String>): PushMessage =
        withContext(dispatchers.io) {

            // A missing type key becomes an empty string; any key without a mapper falls back to
            // UnknownPushMessageMapper.
            val pushType = params[NotificationConstants.PUSH_TYPE].orEmpty()
            val message = (pushMessageMappersMap[pushType] ?: UnknownPushMessageMapper()).map(params)

            // Compares against the enum name, so the key must match exactly, e.g.
            // "REQUEST_SIGNATURE"; any other spelling goes to the last branch.
            if(pushType == PushMessageType.REQUEST_SIGNATURE.toString()) {
                // Keeps only the clock's low 32 bits, so it can be negative. Two messages in one
                // millisecond share an id, and the later notify replaces the earlier notification.
                val id = System.currentTimeMillis().toInt()

                // The notification is posted only when no authorised screen is in front, but the
                // message is emitted in both cases.
                if (!AuthorisedBaseActivity.isAuthorisedBaseActivityInForeground) {
                    showNotification(context, message, id)
                }
                // Set before onNext so subscribers receive the id the notification was posted
                // under.
                message.notificationId = id
                pushMessagesSource.subject.onNext(message)
            } else if (pushType == PushMessageType.FORCE_LOGOUT.toString())  {
                val id = System.currentTimeMillis().toInt()
                message.notificationId = id
                pushMessagesSource.subject.onNext(message)
                showNotification(context, message, id)
            } else {
                // Posted with a fresh clock id, while notificationId stays 0 and nothing is
                // emitted to the subject.
                showNotification(context, message)
            }

            return@withContext message
        }

    private fun showNotification(
        context: Context,
        pushMessage: PushMessage,
        notificationId: Int = System.currentTimeMillis().toInt()
    ) {
        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The id of the channel.
        val id = context.getString(R.string.default_notification_channel_id)

        // The user-visible name of the channel.
        val name: CharSequence = context.getString(R.string.default_notification_channel_name)

        // Looked up by the mapped type, not the raw key. With no creator, nothing is posted and
        // the channel is not created.
        val creator = notificationCreatorsMap[pushMessage.type]
        if (creator == null) {
            Logger.w("Failed to find notification creator for: $pushMessage")
            return
        }
        val notification = creator.create(context, id, pushMessage)
        // Channels exist only from Android O, and there the channel must exist before notify is
        // called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)
            mNotificationManager.createNotificationChannel(notificationChannel)
        }
        mNotificationManager.notify(notificationId, notification)
    }
}
