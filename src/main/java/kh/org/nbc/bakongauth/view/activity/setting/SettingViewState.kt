/*
 * States the settings view can take: biometrics turned on or off, a pending confirmation, feature
 * availability with its current setting, or an account-deletion message.
 */
package kh.org.nbc.bakongauth.view.activity.setting

internal sealed interface SettingViewState {
    object BiometricEnable : SettingViewState
    object BiometricDisable : SettingViewState
    object ConfirmBiometricNeeded : SettingViewState
    data class DeleteUserAccount(val message: String) : SettingViewState
    data class HasBiometricFeature(val isEnable: Boolean) : SettingViewState
}
