/*
 * Kinds of push message; handler branches compare against these names.
 */
package kh.org.nbc.bakongauth.notification

enum class PushMessageType {
    REQUEST_SIGNATURE,
    FORCE_LOGOUT,
    UNKNOWN
}
