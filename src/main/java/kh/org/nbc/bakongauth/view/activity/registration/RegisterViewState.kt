/*
 * Loading is a singleton, and the other states carry a nullable provider type or an OTP
 * description.
 */
package kh.org.nbc.bakongauth.view.activity.registration

interface RegisterViewState {
    object Loading : RegisterViewState
    data class AccountExisted(val providerType: String?) : RegisterViewState
    data class AccountNotFound(val providerType: String?) : RegisterViewState
    data class AttemptOTP(val description: String) : RegisterViewState
}
