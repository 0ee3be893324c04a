/*
 * Builds a Notification for one push message type on the given channel id.
 */
package kh.org.nbc.bakongauth.notification.creator

import android.app.Notification
import android.content.Context
import kh.org.nbc.bakongauth.notification.PushMessage

interface NotificationCreator {
    fun create(context: Context, channelId: String, pushMessage: PushMessage): Notification
}
