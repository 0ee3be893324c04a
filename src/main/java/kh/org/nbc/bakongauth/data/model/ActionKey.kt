/*
 * Five constants naming a default action plus session restore, key revocation, biometric disabling
 * and account deletion.
 */
package kh.org.nbc.bakongauth.data.model

enum class ActionKey {
    DEFAULT,
    SESSION_RESTORE,
    REVOKE_KEY,
    DISABLE_BIOMETRIC,
    DELETE_USER_ACCOUNT
}
