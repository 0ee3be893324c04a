/*
 * Singleton screen states MainViewModel emits for loading and each biometric step.
 */
package kh.org.nbc.bakongauth.view.activity.main

internal sealed interface MainViewState {
    object LoadingViewState: MainViewState
    object BiometricAlert: MainViewState
    object BiometricEnabled: MainViewState
    object ShowBiometricDialog: MainViewState
}
