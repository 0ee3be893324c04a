package kh.org.nbc.bakongauth.view.activity.login

/**
 * The states are pushed to viewState one at a time. Loading precedes each request, and Countdown
 * repeats once per second until CountdownFinished.
 */
sealed interface PhoneVerificationViewState {
    object OtpResendSucceeded : PhoneVerificationViewState
    object InvalidSmsContent : PhoneVerificationViewState
    object Loading : PhoneVerificationViewState
    data class AttemptBanned(val description: String) : PhoneVerificationViewState
    object CountdownFinished : PhoneVerificationViewState
    data class Countdown(val timeLeft: String) : PhoneVerificationViewState
}
