/*
 * These are the two session states the token-refresh worker checks before it logs in again.
 */
package kh.org.nbc.bakongauth.view.activity.work

enum class SessionState {
    LOGGED_IN, UNAUTHORIZED
}
