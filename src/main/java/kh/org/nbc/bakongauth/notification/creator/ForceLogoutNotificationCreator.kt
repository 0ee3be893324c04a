/*
 * Builds the forced-logout notification; its tap target depends on whether an activity is
 * currently in front.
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
import kh.org.nbc.bakongauth.notification.model.ForceLogoutPushMessage
import kh.org.nbc.bakongauth.utils.android.ForegroundCheckerLifecycleCallbacks

class ForceLogoutNotificationCreator : NotificationCreator {

    override fun create(context: Context, channelId: String, pushMessage: PushMessage): Notification {
        // Any message that is not a ForceLogoutPushMessage makes this cast throw
        // ClassCastException.
        val message = pushMessage as ForceLogoutPushMessage

        val notificationSound: Uri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder =
            NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(context.resources.getColor(R.color.colorPrimary))
                .setContentTitle(message.title)
                .setContentText(message.body)
                .setAutoCancel(true)
                .setSound(notificationSound)

        // The PendingIntent can fire only once and cannot have its intent altered by the sender.
        val flags = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        // A null reference means no activity is in front, so a tap opens the app's launcher
        // activity.
        if (ForegroundCheckerLifecycleCallbacks.foregroundActivityRef.get() == null) {
            val mainActivityIntent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
            val mainActivityPendingIntent: PendingIntent =
                PendingIntent.getActivity(context, 0, mainActivityIntent, flags)
            notificationBuilder.setContentIntent(mainActivityPendingIntent)
        } else {
                // While an activity is showing, the tap carries an empty Intent with no component
                // or action instead of the launch intent.
                notificationBuilder.setContentIntent(PendingIntent.getActivity(context, 0, Intent(), flags))
        }

        return notificationBuilder.build()
    }
}
