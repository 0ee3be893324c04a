/*
 * Lists the states a login PIN screen can take, each a nested object or data class that implements
 * one interface. The data classes carry values such as a store version, a success flag, a lock
 * expiry or countdown text.
 */
package kh.org.nbc.bakongauth.view.activity.login

interface LoginPinCodeViewState {
    object SessionRestored : LoginPinCodeViewState
    data class LinkedAccount(val storeVersion: String) : LoginPinCodeViewState
    data class RequiredLinkAccount(val storeVersion: String) : LoginPinCodeViewState

    object Loading : LoginPinCodeViewState
    object EnableBiometric : LoginPinCodeViewState

    /**
     * This state and Authenticated both hold a Boolean, so a failed result still arrives as the
     * same state type and callers must read the flag.
     */
    data class ConfirmRevokedKeySucceeded(val isSucceeded: Boolean) : LoginPinCodeViewState
    data class Authenticated(val isSucceeded: Boolean) : LoginPinCodeViewState
    object MaintenanceMode : LoginPinCodeViewState
    object WrongPinCode : LoginPinCodeViewState


    data class AttemptModeLocked(val timeoutExpireMs: Long) : LoginPinCodeViewState
    object CountdownFinished : LoginPinCodeViewState
    object AttemptWhileModeLocked : LoginPinCodeViewState
    data class Countdown(val timeLeft: String, val isMinute: Boolean) : LoginPinCodeViewState
}
