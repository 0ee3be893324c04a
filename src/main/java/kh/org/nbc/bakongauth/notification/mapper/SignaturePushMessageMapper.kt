/*
 * Builds a SignaturePushMessage from a push payload's string map by reading four keys: body,
 * requestId, title and message. Each one falls back to an empty string when absent, so no field of
 * the mapped result is null.
 */
package kh.org.nbc.bakongauth.notification.mapper

import kh.org.nbc.bakongauth.error.OneWayMapper
import kh.org.nbc.bakongauth.notification.model.SignaturePushMessage

class SignaturePushMessageMapper : OneWayMapper<Map<String, String>, SignaturePushMessage>() {
    override fun map(item: Map<String, String>): SignaturePushMessage {
        return SignaturePushMessage(
            body = item[BODY] ?: "",
            requestId = item[REQUEST_ID] ?: "",
            title = item[TITLE] ?: "",
            message = item[MESSAGE] ?: ""
        )
    }

    companion object {
        /**
         * Public, unlike the key constants; map() itself does not consult it.
         */
        const val SERVER_TYPE = "REQUEST_SIGNATURE"
        private const val BODY = "body"
        private const val REQUEST_ID = "requestId"
        private const val TITLE = "title"
        private const val MESSAGE = "message"
    }
}
