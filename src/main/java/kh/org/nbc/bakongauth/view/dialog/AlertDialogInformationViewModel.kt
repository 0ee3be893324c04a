/*
 * Runs the logout that the information dialog asks for. The user cleaner runs on the io scheduler
 * and its result is handled on the main scheduler. On success, loggedOut fires, then the access
 * token, secure storage and auth repository are cleared and onboarding is marked as entered. A
 * failure goes to showError and fires no event.
 */
package kh.org.nbc.bakongauth.view.dialog

import androidx.lifecycle.LiveData
import javax.inject.Inject
import kh.org.nbc.bakongauth.core.SingleLiveEvent
import kh.org.nbc.bakongauth.core.trigger
import kh.org.nbc.bakongauth.data.network.RxSchedulers
import kh.org.nbc.bakongauth.data.storage.SecureStorage
import kh.org.nbc.bakongauth.interactor.UserCleanerInteractor
import kh.org.nbc.bakongauth.repository.AccessTokenRepository
import kh.org.nbc.bakongauth.repository.BakongAuthRepository
import kh.org.nbc.bakongauth.repository.OnBoardingRepository
import kh.org.nbc.bakongauth.view.activity.base.BaseViewModel

class AlertDialogInformationViewModel @Inject constructor(
    private val userCleanerInteractor: UserCleanerInteractor,
    private val rxSchedulers: RxSchedulers,
    private val onBoardingRepository: OnBoardingRepository,
    private val accessTokenRepository: AccessTokenRepository,
    private val secureStorage: SecureStorage,
    private val bakongAuthRepository: BakongAuthRepository

) : BaseViewModel() {

    private val _loggedOut = SingleLiveEvent<Unit>()
    internal val loggedOut: LiveData<Unit>
        get() = _loggedOut

    fun logout() {
        val disposable = userCleanerInteractor
            .clear(true)
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.main())
            .subscribe({
                _loggedOut.trigger()
                accessTokenRepository.remove()
                secureStorage.clear()
                bakongAuthRepository.clear()
                onBoardingRepository.rememberOnBoardingEntered()
            }, ::showError)
        // If this subscription is disposed before clear(true) completes, the success block never
        // runs. The event is then not sent and none of the stores after it are cleared.
        unsubscribeOnDestroy(disposable)
    }
}
