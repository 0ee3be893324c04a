/*
 * Runs the PIN-code login screen. It collects a six-digit PIN and then either checks it against
 * the stored PIN or hashes it and logs in through the login interactor, posting each outcome to
 * the view as a LoginPinCodeViewState. actionKey picks the path: the revoke-key, disable-biometric
 * and delete-account flows only compare the PIN locally, while any other key logs in with the
 * server. A successful login stores the token, session length, link status and full name before a
 * navigation state is posted. startCountdown runs a lockout timer that ticks once a second and
 * saves its end time, and while isCountDown is true, PIN and biometric logins are refused with
 * AttemptWhileModeLocked.
 */
package kh.org.nbc.bakongauth.view.activity.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import java.security.MessageDigest
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kh.org.nbc.bakongauth.core.SingleLiveEvent
import kh.org.nbc.bakongauth.core.trigger
import kh.org.nbc.bakongauth.data.model.ActionKey
import kh.org.nbc.bakongauth.data.network.RxSchedulers
import kh.org.nbc.bakongauth.data.request.LoginRequest
import kh.org.nbc.bakongauth.data.request.SignOutRequest
import kh.org.nbc.bakongauth.domain.interactors.login.LoginInteractor
import kh.org.nbc.bakongauth.error.ErrorCodes
import kh.org.nbc.bakongauth.exception.ServerException
import kh.org.nbc.bakongauth.exception.TooManyAttemptsException
import kh.org.nbc.bakongauth.interactor.FingerprintFeatureChecker
import kh.org.nbc.bakongauth.interactor.UserCleanerInteractor
import kh.org.nbc.bakongauth.repository.AccessTokenRepository
import kh.org.nbc.bakongauth.repository.AccountRepository
import kh.org.nbc.bakongauth.repository.BiometricRepository
import kh.org.nbc.bakongauth.repository.DeviceInfoRepository
import kh.org.nbc.bakongauth.repository.OnBoardingRepository
import kh.org.nbc.bakongauth.repository.PinCodeRepository
import kh.org.nbc.bakongauth.repository.ProfileRepository
import kh.org.nbc.bakongauth.repository.SignOutRepository
import kh.org.nbc.bakongauth.view.activity.base.BaseViewModel
import kh.org.nbc.bakongauth.view.activity.work.SessionManager
import kh.org.nbc.bakongauth.view.activity.work.SessionState

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoginPinCodeViewModel @Inject constructor(
        private val pinCodeRepository: PinCodeRepository,
        private val deviceInfoRepository: DeviceInfoRepository,
        private val accountRepository: AccountRepository,
        private val tokenRepository: AccessTokenRepository,
        private val rxSchedulers: RxSchedulers,
        private val onBoardingRepository: OnBoardingRepository,
        private val userCleanerInteractor: UserCleanerInteractor,
        private val fingerprintFeatureChecker: FingerprintFeatureChecker,
        private val biometricRepository: BiometricRepository,
        private val signOutRepository: SignOutRepository,
        internal var profileRepository: ProfileRepository,
        private val loginInteractor: LoginInteractor,
        private val sessionManager: SessionManager
) : BaseViewModel() {
    /**
     * isMinutes lives in the companion, so every instance shares one value, and each countdown
     * tick overwrites it.
     */
    companion object {
        const val PIN_CODE_LENGTH = 6
        var isMinutes = false
    }

    /**
     * Chooses the flow in onPinCodeEntered, onBiometricAccepted and isBiometricAvailable. Null,
     * like any key not named in those methods, takes the server-login path.
     */
    internal var actionKey: ActionKey? = null

    /**
     * Holds the running countdown so startCountdown can cancel it before starting another. Because
     * it is launched in viewModelScope, it also stops when that scope is cancelled.
     */
    private var countdownTimerJob : Job? = null

    /**
     * While true, logins from either PIN entry or biometrics are refused with
     * AttemptWhileModeLocked. The local PIN checks for the key-based flows still run.
     */
    internal var isCountDown = false

    private val _viewState = SingleLiveEvent<LoginPinCodeViewState>()
    internal val viewState: LiveData<LoginPinCodeViewState> = _viewState

    private val _loggedOut = SingleLiveEvent<Unit>()
    internal val loggedOut: LiveData<Unit> = _loggedOut

    /**
     * Works as the entry buffer. When an assigned value has exactly six characters it is submitted
     * at once and the field is stored as empty, so assigning "123456" submits that PIN and leaves
     * "". Shorter values are stored as given, and longer ones are neither submitted nor trimmed.
     */
    internal var currentPinCodeValue: String = ""
        set(value) {
            var newValue = value
            if (newValue.length == PIN_CODE_LENGTH) {
                onPinCodeEntered(newValue)
                newValue = ""
            }
            field = newValue
        }

    /**
     * The local flows only post whether the PIN matches the stored one. Only the fallback branch
     * hashes the PIN and contacts the server.
     */
    private fun onPinCodeEntered(pinCode: String) {
        when (actionKey) {
            ActionKey.REVOKE_KEY -> {
                _viewState.value = LoginPinCodeViewState.ConfirmRevokedKeySucceeded(pinCodeRepository.isCorrectPinCode(pinCode))
            }
            ActionKey.DISABLE_BIOMETRIC, ActionKey.DELETE_USER_ACCOUNT -> {
                _viewState.value =
                    LoginPinCodeViewState.Authenticated(pinCodeRepository.isCorrectPinCode(pinCode))
            }
            else -> {
                if (isCountDown) {
                    _viewState.value = LoginPinCodeViewState.AttemptWhileModeLocked
                } else {
                    login(getHashPinCode(pinCode))
                }
            }
        }
    }

    /**
     * Posts EnableBiometric only when the device has the feature, has an enrolled fingerprint,
     * biometrics are enabled in the repository and the flow is not DISABLE_BIOMETRIC. Otherwise
     * nothing is posted.
     */
    internal fun isBiometricAvailable() {
        val available = fingerprintFeatureChecker.hasFeature()
                && fingerprintFeatureChecker.hasEnrolledFingerprints()
        val enabled = biometricRepository.isEnable()

        if (available && enabled && actionKey != ActionKey.DISABLE_BIOMETRIC) {
            _viewState.value = LoginPinCodeViewState.EnableBiometric
        }
    }

    /**
     * pinCode goes out unchanged as pinCodeHash. The PIN-entry path passes a SHA-256 hex digest,
     * and the biometric path passes the value returned by pinCodeRepository. Loading is posted on
     * subscribe, and results arrive on the main scheduler so they can set _viewState.value
     * directly.
     */
    private fun login(pinCode: String) {
        val disposable = loginInteractor.login(getLoginRequest(pinCode))
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.main())
                .doOnSubscribe { _viewState.value = LoginPinCodeViewState.Loading }
                .subscribe({ response ->
                    val isMaintenance = response.appVersion?.android?.maintenanceMode ?: false
                    // A maintenance flag in the response ends the flow before any token or session
                    // is stored.
                    if (isMaintenance) {
                        _viewState.value = LoginPinCodeViewState.MaintenanceMode

                    } else {
                        // Session state, token and user data are saved before any navigation state
                        // is posted. A missing user saves an unlinked status and "N/A" as the
                        // name.
                        sessionManager.sessionState = SessionState.LOGGED_IN
                        tokenRepository.saveToken(response.accessToken!!)
                        tokenRepository.saveSession(response.durationInMs)
                        accountRepository.saveLinkAccountStatus(response.user?.isLinked ?: false)
                        accountRepository.saveFullName(response.user?.fullname ?: "N/A")

                        // A session restore posts SessionRestored without the version or link
                        // state.
                        if (actionKey == ActionKey.SESSION_RESTORE) {
                            _viewState.value = LoginPinCodeViewState.SessionRestored

                        } else {
                            // A new account is required only when a user is present and isLinked
                            // is false, so a missing user counts as linked here. A missing
                            // storeVersion becomes the text "null" through toString.
                            val needToCreateAccount = !(response.user?.isLinked ?: true)
                            val versionName = response.appVersion?.android?.storeVersion.toString()
                            _viewState.value = if (needToCreateAccount) {
                                LoginPinCodeViewState.RequiredLinkAccount(versionName)
                            } else {
                                LoginPinCodeViewState.LinkedAccount(versionName)
                            }
                        }
                    }
                }, { error ->
                    when (error) {
                        is TooManyAttemptsException -> {
                            // Only TOO_MANY_ATTEMPTS_LOGIN starts the lockout flow, carrying the
                            // time left in ms.
                            if (error.errorCode == ErrorCodes.TOO_MANY_ATTEMPTS_LOGIN) {
                                // Other TooManyAttemptsException codes fall through without
                                // posting any state.
                                _viewState.value = error.timeoutExpireMs?.let {
                                    LoginPinCodeViewState.AttemptModeLocked(
                                            it
                                    )
                                }
                            }
                        }
                        is ServerException -> when (error.errorCode) {
                            // The PIN was rejected.
                            ErrorCodes.ATTEMPT_WRONG_PIN_CODE -> _viewState.value = LoginPinCodeViewState.WrongPinCode
                            ErrorCodes.PERMANENT_MODE_LOCKED -> {
                                // The permanent lock is recorded before the error is shown.
                                profileRepository.saveFlagForPermanentLocked(true)
                                showError(error)
                            }
                            else -> showError(error)
                        }
                        else -> {
                            // Errors of any other type go straight to showError.
                            showError(error)
                        }
                    }
                })
        unsubscribeOnDestroy(disposable)
    }

    /**
     * Adds timeLeftAt milliseconds to the current time and saves the result as the login ban time.
     * It then posts a Countdown state about once a second until the clock passes that end time,
     * and finally posts CountdownFinished. Calling it again cancels the previous timer first.
     */
    fun startCountdown(timeLeftAt: Long) {
        // Cancel any existing countdown
        countdownTimerJob?.cancel()
        countdownTimerJob = viewModelScope.launch {
            var currentTime = System.currentTimeMillis()
            val endTime = currentTime + timeLeftAt
            profileRepository.saveLoginBannedTime(endTime)

            while (currentTime < endTime) {
                currentTime = System.currentTimeMillis()
                val timeLeft = endTime - currentTime
                // With 90,000 ms left, minutes is 1 and seconds is 90, so the view gets "1" with
                // isMinutes true. With 45,000 ms left it gets "45" with isMinutes false.
                val minutes =
                    TimeUnit.MILLISECONDS.toMinutes(timeLeft) // truncated without rounding
                val seconds = TimeUnit.MILLISECONDS.toSeconds(timeLeft)

                val timerValue: String
                if (seconds < 60) {
                    isMinutes = false
                    timerValue = seconds.toString()
                } else{
                    isMinutes = true
                    timerValue = if (minutes < 1) {
                        seconds.toString()
                    } else{
                        minutes.toString()
                    }
                }
                _viewState.value = LoginPinCodeViewState.Countdown(timerValue, isMinutes)
                // delay suspends rather than blocks. Each tick rereads the clock, so the shown
                // value follows real elapsed time rather than the number of ticks.
                delay(TimeUnit.SECONDS.toMillis(1))
            }

            _viewState.value = LoginPinCodeViewState.CountdownFinished
        }
    }

    /**
     * A biometric approval stands in for a correct PIN. The revoke and delete-account flows report
     * success directly. Any other key, including DISABLE_BIOMETRIC, logs in with the stored PIN
     * value unless the lock is active.
     */
    fun onBiometricAccepted() {
        if (actionKey == ActionKey.REVOKE_KEY || actionKey == ActionKey.DELETE_USER_ACCOUNT) {
            _viewState.value = LoginPinCodeViewState.ConfirmRevokedKeySucceeded(true)
        }
        else if (isCountDown) {
            _viewState.value = LoginPinCodeViewState.AttemptWhileModeLocked
        }
        else {
            // The stored value is passed to login without hashing, and the non-null assertion
            // throws if no PIN is stored.
            val pinCode = pinCodeRepository.getPinCode()!!
            login(pinCode)
        }
    }

     /**
      * Posts Loading and signs out. On success it fires the loggedOut event, marks onboarding as
      * entered and resets the saved ban time, and any failure goes to showError.
      */
     fun logout() {
        val disposable = signOutRepository.signOut(getSignOutData())
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.main())
            .doOnSubscribe { _viewState.value = LoginPinCodeViewState.Loading }
            .map { userCleanerInteractor.clear(true)
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.main())
            }
            .subscribe({
                trigger(_loggedOut)
                onBoardingRepository.rememberOnBoardingEntered()
                // Storing the current time as the ban time leaves an end time that has already
                // passed.
                profileRepository.saveLoginBannedTime(System.currentTimeMillis())
            }, { error ->
                showError(error)
            })
        unsubscribeOnDestroy(disposable)
    }

    /**
     * The sign-out request carries the same device id and user name as login, with the stored PIN
     * value as pinCodeHash.
     */
    private fun getSignOutData(): SignOutRequest {
        val signOutRequest = SignOutRequest()
        signOutRequest.deviceId = deviceInfoRepository.deviceId()
        signOutRequest.username = accountRepository.getUserName()
        signOutRequest.pinCodeHash = pinCodeRepository.getPinCode()
        return signOutRequest
    }

    /**
     * pinCode is copied as given into pinCodeHash, because the caller decides whether it is
     * hashed.
     */
    private fun getLoginRequest(pinCode: String): LoginRequest {
        val loginRequest = LoginRequest()
        loginRequest.deviceId = deviceInfoRepository.deviceId()
        loginRequest.pinCodeHash = pinCode
        loginRequest.username = accountRepository.getUserName()

        return loginRequest
    }

    /**
     * SHA-256 over the PIN's UTF-8 bytes gives 32 bytes, which bytesToHex turns into 64 lowercase
     * hex characters.
     */
    private fun getHashPinCode(pin: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        val hash = digest.digest(pin.toByteArray())
        return bytesToHex(hash)
    }

    /**
     * Masking with 0xff maps a negative byte into 0..255, so -1 becomes 255, or "ff". A
     * single-digit result is padded, so 0x0a gives "0a" rather than "a", and every byte yields
     * exactly two characters.
     */
    private fun bytesToHex(hash: ByteArray): String {
        val hexString = StringBuilder(2 * hash.size)
        for (i in hash.indices) {
            val hex = Integer.toHexString(0xff and hash[i].toInt())
            if (hex.length == 1) {
                hexString.append('0')
            }
            hexString.append(hex)
        }
        return hexString.toString()
    }
}
