/*
 * Five constants for sign-in, registration, forgotten PIN and the two update kinds.
 */
package kh.org.nbc.bakongauth.data.model

enum class ActionType {
    SIGN_IN,

    REGISTER,

    FORGOT_PIN_CODE,

    FORCE_UPDATE,

    UPDATE
}
