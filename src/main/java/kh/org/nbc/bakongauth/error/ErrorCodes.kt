/*
 * Numeric codes from server responses. SUCCESS is compared with responseCode and the rest with
 * errorCode; ErrorCheckerImpl and ErrorConverter pick messages and alerts by these values.
 */
package kh.org.nbc.bakongauth.error

object ErrorCodes {
    const val SUCCESS = 0
    const val ERROR = 1
    const val TOO_MANY_ATTEMPTS_LOGIN = 35
    const val UNSECURE_NETWORK = 168
    const val ATTEMPT_WRONG_PIN_CODE = 6
    const val TOKEN_EXPIRED = 10
    const val SIGN_KEY_FAILED = 16
    const val SING_IN_ONE_ACC_TWO_DEVICES = 22
    const val ACTIVATED_FAILED = 26
    const val SERVICE_NOT_EXIST = 19
    const val ERORR_CODE_ALREADY_SIGNED = 33
    const val PERMANENT_MODE_LOCKED = 31
    const val ATTEMPT_REACHED_MAX_OTP = 28
    const val ATTEMPT_OTP_BANNED = 29
}
