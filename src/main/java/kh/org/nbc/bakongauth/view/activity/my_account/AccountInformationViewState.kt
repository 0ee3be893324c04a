/*
 * Account information screen states: a delete-account message, a provider name with icon resource
 * id, or loading.
 */
package kh.org.nbc.bakongauth.view.activity.my_account

interface AccountInformationViewState {
    data class DeleteUserAccount(val message: String): AccountInformationViewState
    data class ProviderInfo(val providerName: String, val icon: Int): AccountInformationViewState
    object Loading: AccountInformationViewState
}
