/*
 * Maps a push payload's string map to an UnknownPushMessage, taking title and text from
 * NotificationConstants keys. Unlike the other two mappers, missing keys stay null rather than
 * becoming empty strings.
 */
package kh.org.nbc.bakongauth.notification.mapper

import kh.org.nbc.bakongauth.error.OneWayMapper
import kh.org.nbc.bakongauth.notification.NotificationConstants
import kh.org.nbc.bakongauth.notification.UnknownPushMessage

class UnknownPushMessageMapper : OneWayMapper<Map<String, String>, UnknownPushMessage>() {
    override fun map(item: Map<String, String>): UnknownPushMessage {
        return UnknownPushMessage(
            title = item[NotificationConstants.TITLE],
            text = item[NotificationConstants.BODY]
        )
    }
}
