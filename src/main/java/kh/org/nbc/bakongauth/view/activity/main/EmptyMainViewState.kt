package kh.org.nbc.bakongauth.view.activity.main

/**
 * Singleton states that the view model emits and the activity's render compares with == to pick a
 * UI action.
 */
sealed interface EmptyMainViewState {

    object Loading : EmptyMainViewState
    object BiometricAlert : EmptyMainViewState
    object BiometricEnabled : EmptyMainViewState
    object ShowBiometricDialog : EmptyMainViewState
}
