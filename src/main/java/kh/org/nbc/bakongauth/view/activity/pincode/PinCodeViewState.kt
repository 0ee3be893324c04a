/*
 * Singleton objects name the plain states, while the two link-account states are data classes that
 * carry a store version string and compare by value.
 */
package kh.org.nbc.bakongauth.view.activity.pincode

interface PinCodeViewState {
    object Loading : PinCodeViewState
    object ConfirmationFailed : PinCodeViewState
    object SetInitialPinCode : PinCodeViewState
    object ConfirmPinCode : PinCodeViewState
    data class LinkedAccount(val storeVersion: String) : PinCodeViewState
    data class RequiredLinkAccount(val storeVersion: String) : PinCodeViewState
    object RegisterSucceeded : PinCodeViewState
    object SignInSucceeded : PinCodeViewState
}
