/*
 * Carries a signature-request push's body, request id, title and message, tagged
 * PushMessageType.REQUEST_SIGNATURE through PushMessage.
 */
package kh.org.nbc.bakongauth.notification.model

import kh.org.nbc.bakongauth.notification.PushMessage
import kh.org.nbc.bakongauth.notification.PushMessageType

data class SignaturePushMessage(val body: String?, val requestId: String?, val title: String?, val message: String?) : PushMessage(PushMessageType.REQUEST_SIGNATURE)
