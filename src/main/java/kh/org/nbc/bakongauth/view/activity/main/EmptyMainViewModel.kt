/*
 * Holds the main screen's state for EmptyMainActivity. Creating it reads the account's full name
 * into a one-shot event. biometric() emits BiometricAlert only when the device has the feature,
 * has enrolled fingerprints and the user has not been asked before. Both "enable" and "later"
 * record that the user was asked, so the alert never returns. Only "enable" moves on to the prompt
 * state, and onBiometricEnable stores the enabled flag after a successful authentication.
 */
package kh.org.nbc.bakongauth.view.activity.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kh.org.nbc.bakongauth.core.SingleLiveEvent
import kh.org.nbc.bakongauth.interactor.FingerprintFeatureChecker
import kh.org.nbc.bakongauth.repository.AccountRepository
import kh.org.nbc.bakongauth.repository.BiometricRepository
import kh.org.nbc.bakongauth.view.activity.base.BaseViewModel

class EmptyMainViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val biometricRepository: BiometricRepository,
    private val fingerprintFeatureChecker: FingerprintFeatureChecker
) : BaseViewModel() {

    private val _viewState: MutableLiveData<EmptyMainViewState> =
        MutableLiveData()
    private val _fullName = SingleLiveEvent<String>()

    internal val viewState: LiveData<EmptyMainViewState> get() = _viewState

    internal val fullName: LiveData<String> get() = _fullName

    init {
        loadFullName()
    }

    private fun loadFullName() {
        _fullName.value = accountRepository.getFullName()
    }

    fun biometric() {
        if (fingerprintFeatureChecker.hasFeature() && fingerprintFeatureChecker.hasEnrolledFingerprints() && !biometricRepository.isAskedEnable()) {
            _viewState.value = EmptyMainViewState.BiometricAlert
        }
    }

    fun onUserClickedEnable() {
        biometricRepository.saveAskedEnable(true)
        _viewState.value = EmptyMainViewState.ShowBiometricDialog
    }

    fun onBiometricEnable() {
        biometricRepository.saveEnable(true)
        _viewState.value = EmptyMainViewState.BiometricEnabled
    }

    fun onLaterEnable() {
        biometricRepository.saveAskedEnable(true)
    }
}
