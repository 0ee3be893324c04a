/*
 * Shared keys for reading the push payload's type, title and body.
 */
package kh.org.nbc.bakongauth.notification

object NotificationConstants {
    const val PUSH_TYPE = "type"
    const val TITLE = "notification_title"
    const val BODY = "notification_body"
}
