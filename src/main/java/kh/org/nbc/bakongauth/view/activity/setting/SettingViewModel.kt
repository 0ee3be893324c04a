/*
 * Backs the settings screen. On creation it publishes biometric availability, the merchant name,
 * the alias key and the profile image path from the repositories. User actions then drive it:
 * toggling biometrics goes through a confirmation step before enabling, while revoking the key and
 * logging out run on the IO scheduler and report back on the main scheduler. Outcomes reach
 * observers through one view-state LiveData and through single-shot events for revocation and
 * logout, and failures go to the base class's showError.
 */
package kh.org.nbc.bakongauth.view.activity.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kh.org.nbc.bakongauth.core.SingleLiveEvent
import kh.org.nbc.bakongauth.core.trigger
import kh.org.nbc.bakongauth.data.network.RxSchedulers
import kh.org.nbc.bakongauth.interactor.FingerprintFeatureChecker
import kh.org.nbc.bakongauth.repository.AccessTokenRepository
import kh.org.nbc.bakongauth.repository.AccountRepository
import kh.org.nbc.bakongauth.repository.BiometricRepository
import kh.org.nbc.bakongauth.repository.ProfileRepository
import kh.org.nbc.bakongauth.repository.RegisterKeyRepository
import kh.org.nbc.bakongauth.view.activity.base.BaseViewModel
import kh.org.nbc.bakongauth.view.activity.work.SessionManager

class SettingViewModel @Inject constructor(
    private val registerKeyRepository: RegisterKeyRepository,
    private val accessTokenRepository: AccessTokenRepository,
    private val accountRepository: AccountRepository,
    private val fingerprintFeatureChecker: FingerprintFeatureChecker,
    private val biometricRepository: BiometricRepository,
    private val rxSchedulers: RxSchedulers,
    private val profileRepository: ProfileRepository,
    private val sessionManager: SessionManager
) : BaseViewModel() {

    private val _keyRevoked = SingleLiveEvent<Unit>()
    private val _logout = SingleLiveEvent<Unit>()
    private val _viewState = MutableLiveData<SettingViewState>()
    private val _merchantName = SingleLiveEvent<String>()
    private val _merchantAliasKey = SingleLiveEvent<String>()
    private val _merchantProfile = SingleLiveEvent<String>()

    val keyRevoked: LiveData<Unit> get() = _keyRevoked
    val logout: LiveData<Unit> get() = _logout
    internal val viewState: LiveData<SettingViewState> get() = _viewState
    internal val merchantName: LiveData<String> get() = _merchantName
    internal val merchantAliasKey: LiveData<String> get() = _merchantAliasKey
    internal val merchantProfile: LiveData<String> get() = _merchantProfile

    init {
        checkBiometricFeature()
        getMerchantName()
        getMerchantAliasKey()
        getMerchantProfile()
    }

    /**
     * Without the fingerprint feature no state is posted, so viewState stays empty rather than
     * reporting a disabled switch.
     */
    private fun checkBiometricFeature() {
        if (fingerprintFeatureChecker.hasFeature()) {
            _viewState.value = SettingViewState.HasBiometricFeature(biometricRepository.isEnable())
        }
    }

    private fun getMerchantName() {
        _merchantName.value = accountRepository.getFullName()
    }

    private fun getMerchantAliasKey() {
        _merchantAliasKey.value = profileRepository.getMerchantAliasKey()
    }

    private fun getMerchantProfile() {
        _merchantProfile.value = profileRepository.getImagePath()
    }

    fun revokeKey() {
        val disposable = registerKeyRepository.revokeKey()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.main())
            .subscribe({
                // Update saved values
                accountRepository.saveLinkAccountStatus(status = false)
                // The link status is saved before the event fires, so anything that reads it in
                // response to revocation already sees false.
                _keyRevoked.trigger()
            }, { e ->
                showError(e)
            })
        disposable.unsubscribeOnDestroy()
    }

    fun isBiometricHasEnrolled(): Boolean = fingerprintFeatureChecker.hasEnrolledFingerprints()

    /**
     * Enabling is only requested here, and nothing is saved until onBiometricConfirmed, so a
     * confirmation that never arrives leaves the stored setting unchanged. Disabling needs no
     * confirmation and is saved at once.
     */
    fun onBiometricClicked(isEnable: Boolean) {
        if (isEnable) {
            _viewState.value = SettingViewState.ConfirmBiometricNeeded
        } else {
            biometricRepository.saveEnable(isEnable)
            _viewState.value = SettingViewState.BiometricDisable
        }
    }

    fun onBiometricConfirmed() {
        biometricRepository.saveEnable(true)
        _viewState.value = SettingViewState.BiometricEnable
    }

    fun logout() {
        val disposable =
            accessTokenRepository.remove()
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.main())
                .doOnSubscribe {
                    // Runs when the chain is subscribed, before the token removal finishes, so the
                    // session is cleared even if the removal then fails and showError is called.
                    sessionManager.clearSession()
                }
                .subscribe({
                    _logout.trigger()
                }, { e ->
                    showError(e)
                })
        disposable.unsubscribeOnDestroy()
    }
}
