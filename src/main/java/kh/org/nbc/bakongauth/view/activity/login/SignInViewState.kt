/*
 * Sealed set of sign-in screen states, so a when over them can be exhaustive.
 */
package kh.org.nbc.bakongauth.view.activity.login

sealed interface SignInViewState {
    object Loading : SignInViewState
    data class AccountNotFound(val providerType: String?) : SignInViewState
    data class AccountExisted(val providerType: String?) : SignInViewState
}
