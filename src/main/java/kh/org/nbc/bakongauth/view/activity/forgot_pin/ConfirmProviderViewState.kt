/*
 * Lists each state the confirm-provider screen can take: loading, the account's sign-in provider,
 * results of provider or phone checks, and an OTP attempt ban with its message.
 */
package kh.org.nbc.bakongauth.view.activity.forgot_pin

import kh.org.nbc.bakongauth.data.model.UserInfo

sealed interface ConfirmProviderViewState {
    object Loading : ConfirmProviderViewState
    data class ProviderAuthenticated(val userInfo: UserInfo) : ConfirmProviderViewState
    object IncorrectProvider : ConfirmProviderViewState
    object IncorrectPhoneNumber : ConfirmProviderViewState
    object GoogleProvider : ConfirmProviderViewState
    object FacebookProvider : ConfirmProviderViewState
    object PhoneProvider : ConfirmProviderViewState
    data class AttemptOTP(val description: String) : ConfirmProviderViewState
}
