/*
 * Common base for push messages: fixed type plus a settable notification id.
 */
package kh.org.nbc.bakongauth.notification

abstract class PushMessage(val type: PushMessageType, var notificationId: Int = 0)
