/*
 * Decides which screen the splash leads to and publishes that choice through viewState;
 * SplashActivity calls appEnter on each resume and routes on the state it observes.
 */
package kh.org.nbc.bakongauth.view.activity.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kh.org.nbc.bakongauth.interactor.RootDetector
import kh.org.nbc.bakongauth.repository.AccountRepository
import kh.org.nbc.bakongauth.repository.OnBoardingRepository
import kh.org.nbc.bakongauth.view.activity.base.BaseViewModel

class SplashViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val rootDetector: RootDetector,
    private val onBoardingRepository: OnBoardingRepository
) : BaseViewModel() {

    private val _viewState = MutableLiveData<SplashViewState>()
    internal val viewState: LiveData<SplashViewState> = _viewState

    fun appEnter() {
        // Checks run in this order and the first match wins, so a rooted device gets RootDetected
        // even on a fresh download or with a signed-in account; setting value directly requires
        // the main thread.
        _viewState.value = when {
            rootDetector.isRooted() -> SplashViewState.RootDetected
            onBoardingRepository.isFreshDownload() -> {
                // Records the onboarding entry through the repository before the OnBoardingScreen
                // state is emitted.
                onBoardingRepository.rememberOnBoardingEntered()
                SplashViewState.OnBoardingScreen
            }
            accountRepository.isAccountAlreadySignIn() -> SplashViewState.Authenticated
            else -> SplashViewState.AuthenticateRequired
        }
    }
}
