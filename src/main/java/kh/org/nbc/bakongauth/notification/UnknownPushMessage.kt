/*
 * Fallback message carrying optional title and text from the payload.
 */
package kh.org.nbc.bakongauth.notification

data class UnknownPushMessage(val title: String?, val text: String?) :
    PushMessage(PushMessageType.UNKNOWN)
