/*
 * Builds the signature-request notification, which always opens the app's launcher activity when
 * tapped.
 */
package kh.org.nbc.bakongauth.notification.creator

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.notification.PushMessage
import kh.org.nbc.bakongauth.notification.model.SignaturePushMessage

class SignatureNotificationCreator : NotificationCreator {

    override fun create(context: Context, channelId: String, pushMessage: PushMessage): Notification {
        // Any message that is not a SignaturePushMessage makes this cast throw ClassCastException.
        val message = pushMessage as SignaturePushMessage

        val notificationSound: Uri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // Unlike the forced-logout creator, this always uses the launch intent, whatever is
        // currently in front.
        val mainActivityIntent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val flags = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        val mainActivityPendingIntent: PendingIntent =
            PendingIntent.getActivity(context, 0, mainActivityIntent, flags)

        val notificationBuilder =
            NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(context.resources.getColor(R.color.colorPrimary))
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentTitle(message.title)
                .setContentText(message.body)
                .setAutoCancel(true)
                .setSound(notificationSound)
                .setContentIntent(mainActivityPendingIntent)

        return notificationBuilder.build()
    }
}
