/*
 * Builds the fallback notification from optional title and text, tapping into the launcher
 * activity.
 */
package kh.org.nbc.bakongauth.notification.creator

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.notification.PushMessage
import kh.org.nbc.bakongauth.notification.UnknownPushMessage

class UnknownNotificationCreator : NotificationCreator {

    override fun create(context: Context, channelId: String, pushMessage: PushMessage): Notification {
        // Any message that is not an UnknownPushMessage makes this cast throw ClassCastException.
        val message = pushMessage as UnknownPushMessage

        val notificationSound: Uri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder =
            NotificationCompat.Builder(context, channelId)
        val mainActivityIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val flags = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        val mainActivityPendingIntent = PendingIntent.getActivity(context, 0, mainActivityIntent, flags)
        // A null title or text is passed through unchanged. No priority is set, so devices before
        // Android O use the default.
        notificationBuilder.setSmallIcon(R.drawable.ic_notification)
            .setColor(context.resources.getColor(R.color.colorPrimary))
            .setContentTitle(message.title)
            .setContentText(message.text)
            .setAutoCancel(true)
            .setSound(notificationSound)
            .setContentIntent(mainActivityPendingIntent)

        return notificationBuilder.build()
    }
}
