/*
 * Drives the main screen through LiveData fields. Construction publishes the stored full name and
 * starts listening to the refresh source for the life of the view model. getRecentActivity loads
 * the list on the io scheduler and delivers it on main. The biometric prompt runs in steps:
 * biometric() raises the alert, onUserClickedEnable moves to the dialog, and onBiometricEnable
 * stores the enabled flag. Both onUserClickedEnable and onLaterEnable record that the user was
 * asked, and that record suppresses later alerts.
 */
package kh.org.nbc.bakongauth.view.activity.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import kh.org.nbc.bakongauth.core.SingleLiveEvent
import kh.org.nbc.bakongauth.data.network.RxSchedulers
import kh.org.nbc.bakongauth.data.response.RecentActivityResponse
import kh.org.nbc.bakongauth.interactor.FingerprintFeatureChecker
import kh.org.nbc.bakongauth.repository.AccountRepository
import kh.org.nbc.bakongauth.repository.BiometricRepository
import kh.org.nbc.bakongauth.repository.MainRepository
import kh.org.nbc.bakongauth.repository.ProfileRepository
import kh.org.nbc.bakongauth.view.activity.base.BaseViewModel
import kh.org.nbc.bakongauth.view.activity.base.RefreshRecentActivitySource

class MainViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val mainRepository: MainRepository,
    private val rxSchedulers: RxSchedulers,
    private val biometricRepository: BiometricRepository,
    private var fingerprintFeatureChecker: FingerprintFeatureChecker,
    private val refreshRecentActivitySource: RefreshRecentActivitySource,
    private val profileRepository: ProfileRepository,
) : BaseViewModel() {

    /**
     * Only the biometric methods and the loading hook of getRecentActivity write this state. The
     * recent-activity list itself goes through _recentActivities instead.
     */
    private var _viewState = MutableLiveData<MainViewState>()
    internal val viewState: LiveData<MainViewState> get() = _viewState

    private var _recentActivities = SingleLiveEvent<List<RecentActivityResponse>>()
    val recentActivities: LiveData<List<RecentActivityResponse>> get() = _recentActivities
    private var _refreshRecentActivity = SingleLiveEvent<Unit>()
    val refreshRecentActivity: LiveData<Unit> get() = _refreshRecentActivity
    private var _fullName = SingleLiveEvent<String>()
    internal val fullName: LiveData<String> get() = _fullName
    private var _companyOwnerName = SingleLiveEvent<String>()
    internal val companyOwnerName: LiveData<String> get() = _companyOwnerName

    /**
     * Both calls run during construction, so _fullName is filled before any observer exists.
     */
    init {
        loadFullName()
        subscribeRefreshedRecentActivity()
    }

    private fun loadFullName() {
        _fullName.value = accountRepository.getFullName()
    }

    /**
     * Not called from init, so the screen must call it to fill _companyOwnerName. The value comes
     * from getMerchantAliasKey.
     */
    fun getCompanyOwnerName() {
        _companyOwnerName.value = profileRepository.getMerchantAliasKey()
    }

    // Offer biometric login once, only when the device supports it and has fingerprints enrolled
    fun biometric() {
        // The checks short-circuit in order. With no fingerprint feature, enrolment is never
        // queried. With feature and enrolment but isAskedEnable() true, no state is emitted.
        if (fingerprintFeatureChecker.hasFeature()
            && fingerprintFeatureChecker.hasEnrolledFingerprints()
            && !biometricRepository.isAskedEnable()
        ) {
            _viewState.value = MainViewState.BiometricAlert
        }
    }

    /**
     * doOnSubscribe sits below subscribeOn, so it runs on the caller's thread when the view model
     * subscribes, setting LoadingViewState before the request starts. Nothing here replaces that
     * state on success or error.
     */
    internal fun getRecentActivity() {
        mainRepository.getRecentActivity()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.main())
            .doOnSubscribe { _viewState.value = MainViewState.LoadingViewState }
            .subscribe(
                { _recentActivities.value = it },
                { showError(it) })
            .unsubscribeOnDestroy()
    }

    /**
     * Each item the source emits is forwarded on the main thread as a refresh signal. Errors go to
     * showError.
     */
    private fun subscribeRefreshedRecentActivity() {
        refreshRecentActivitySource.refreshRecentActivity()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.main())
            .subscribe(
                { _refreshRecentActivity.value = it },
                { showError(it) })
            .unsubscribeOnDestroy()
    }

    /**
     * Setting the asked flag first means a later biometric() call no longer raises BiometricAlert,
     * even if the dialog is dismissed.
     */
    fun onUserClickedEnable() {
        biometricRepository.saveAskedEnable(true)
        _viewState.value = MainViewState.ShowBiometricDialog
    }

    /**
     * Only stores the enabled flag. It does not touch the asked flag.
     */
    fun onBiometricEnable() {
        biometricRepository.saveEnable(true)
        _viewState.value = MainViewState.BiometricEnabled
    }
    /**
     * Records the user as asked without emitting any state. The alert stops appearing while
     * biometrics stay disabled.
     */
    fun onLaterEnable() {
        biometricRepository.saveAskedEnable(true)
    }
}
