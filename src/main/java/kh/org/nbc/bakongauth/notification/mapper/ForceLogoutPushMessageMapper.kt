/*
 * Turns a push payload's string map into a ForceLogoutPushMessage by reading the "body" and
 * "title" keys, with an empty string for any key that is missing.
 */
package kh.org.nbc.bakongauth.notification.mapper

import kh.org.nbc.bakongauth.error.OneWayMapper
import kh.org.nbc.bakongauth.notification.model.ForceLogoutPushMessage

class ForceLogoutPushMessageMapper : OneWayMapper<Map<String, String>, ForceLogoutPushMessage>() {
    override fun map(item: Map<String, String>): ForceLogoutPushMessage {
        return ForceLogoutPushMessage(
            body = item[BODY] ?: "",
            title = item[TITLE] ?: ""
        )
    }

    companion object {
        /**
         * Public, unlike the key constants; map() itself does not read it.
         */
        const val SERVER_TYPE = "FORCE_LOGOUT"
        private const val BODY = "body"
        private const val TITLE = "title"
    }
}
