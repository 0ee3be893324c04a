/*
 * Runs a two-step PIN setup in which the first six-character entry is held and a second entry must
 * match it. On a match the PIN is saved, and userInfo.actionType picks a sign-in, register or
 * forgot-PIN network call. Each call builds its request from the device, account and PIN
 * repositories, runs on the io scheduler and is observed on main, and results are published
 * through viewState. userInfo must be assigned before a full PIN is entered. The forgot-PIN flow
 * then chains into autoLogin, which stores the session and decides between the linked and
 * link-required states.
 */
package kh.org.nbc.bakongauth.view.activity.pincode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kh.org.nbc.bakongauth.data.model.ActionType
import kh.org.nbc.bakongauth.data.model.DeviceInfo
import kh.org.nbc.bakongauth.data.model.ProviderType
import kh.org.nbc.bakongauth.data.model.UserInfo
import kh.org.nbc.bakongauth.data.network.RxSchedulers
import kh.org.nbc.bakongauth.data.request.ForgotPinCodeRequest
import kh.org.nbc.bakongauth.data.request.LoginRequest
import kh.org.nbc.bakongauth.data.request.RegisterRequest
import kh.org.nbc.bakongauth.data.request.SignInRequest
import kh.org.nbc.bakongauth.domain.interactors.login.LoginInteractor
import kh.org.nbc.bakongauth.domain.interactors.register.RegisterInteractor
import kh.org.nbc.bakongauth.domain.interactors.signIn.SignInInteractor
import kh.org.nbc.bakongauth.repository.AccessTokenRepository
import kh.org.nbc.bakongauth.repository.AccountRepository
import kh.org.nbc.bakongauth.repository.BiometricRepository
import kh.org.nbc.bakongauth.repository.DeviceInfoRepository
import kh.org.nbc.bakongauth.repository.PinCodeRepository
import kh.org.nbc.bakongauth.repository.ProfileRepository
import kh.org.nbc.bakongauth.view.activity.base.BaseViewModel
import kh.org.nbc.bakongauth.view.activity.work.SessionManager
import kh.org.nbc.bakongauth.view.activity.work.SessionState

class PinCodeViewModel @Inject constructor(
    private val pinCodeRepository: PinCodeRepository,
    private val deviceInfoRepository: DeviceInfoRepository,
    private val accountRepository: AccountRepository,
    private val accessTokenRepository: AccessTokenRepository,
    private val biometricRepository: BiometricRepository,
    private val tokenRepository: AccessTokenRepository,
    private var profileRepository: ProfileRepository,
    private val rxSchedulers: RxSchedulers,
    private val registerInteractor: RegisterInteractor,
    private val signInInteractor: SignInInteractor,
    private val loginInteractor: LoginInteractor,
    private val sessionManager: SessionManager
) : BaseViewModel() {

    companion object {
        /**
         * Length at which the currentPinCodeValue setter treats input as complete and submits it.
         */
        const val PIN_CODE_LENGTH = 6
    }

    /**
     * Read on confirmation and by every request builder, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var userInfo : UserInfo
    private val _viewState = MutableLiveData<PinCodeViewState>()
    internal val viewState: LiveData<PinCodeViewState> = _viewState

    /**
     * Empty while the first entry is awaited, and holds that first entry during confirmation.
     */
    private var initialPin = ""

    // A complete PIN is submitted and the input is cleared
    internal var currentPinCodeValue: String = ""
        set(value) {
            // onPinCodeEntered runs before the field is reset. For example, "12345" is stored as
            // typed, while "123456" is submitted and the field becomes "". A length other than
            // six, including a longer one, is stored unchanged.
            field = if (value.length == PIN_CODE_LENGTH) {
                onPinCodeEntered(value)
                ""
            } else {
                value
            }
        }

    /**
     * Only onResetInitialPinCodeClick clears initialPin, so this stays true after a mismatch and
     * after a successful confirmation.
     */
    internal fun isConfirmationStep() = initialPin.isNotEmpty()

    fun onResetInitialPinCodeClick() {
        initialPin = ""
        _viewState.value = PinCodeViewState.SetInitialPinCode
    }

    private fun onPinCodeEntered(pinCode: String) {
        // The first complete entry is only remembered, and the view is moved to the confirmation
        // step.
        if (initialPin.isEmpty()) {
            initialPin = pinCode
            _viewState.value = PinCodeViewState.ConfirmPinCode
        } else {
            checkConfirmedPinCode(pinCode)
        }
    }

    private fun checkConfirmedPinCode(pinCode: String) {
        // The PIN is saved before the flow starts because every request builder reads it back from
        // pinCodeRepository. An actionType matching none of the three names saves the PIN and
        // emits no further state.
        if (initialPin == pinCode) {
            pinCodeRepository.savePinCode(pinCode)
            when (userInfo.actionType){
                ActionType.SIGN_IN.name ->{
                    signIn()
                }
                ActionType.REGISTER.name ->{
                    register()
                }
                ActionType.FORGOT_PIN_CODE.name ->{
                    forgotPinCode()
                }
            }
        } else {
            // initialPin is kept, so the next full entry is again compared against the first one.
            _viewState.value = PinCodeViewState.ConfirmationFailed
        }
    }

    private fun forgotPinCode(){
        // Success starts autoLogin, which emits no Loading of its own, so the Loading set here
        // stays until autoLogin publishes a result or an error.
        val disposable = signInInteractor.forgotPinCode(getForgotPinCodeData())
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.main())
            .doOnSubscribe { _viewState.value = PinCodeViewState.Loading }
            .subscribe({
                autoLogin()
            }, {
                throwable -> showError(throwable)
            })
        unsubscribeOnDestroy(disposable)
    }

    private fun signIn(){
        val disposable = signInInteractor.signIn(getSignData())
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.main())
            .doOnSubscribe { _viewState.value = PinCodeViewState.Loading }
            .subscribe({
                // The response must carry accessToken and user.fullname, and userInfo must hold
                // username and providerType, because each is forced with !!.
                response ->
                sessionManager.setSessionState(SessionState.LOGGED_IN)
                accessTokenRepository.saveToken(response.accessToken!!)
                // A missing duration is stored as 0.
                accessTokenRepository.saveSession(response.durationInMs?: 0)
                accountRepository.rememberAccount()
                accountRepository.saveUsername(userInfo.username!!)
                accountRepository.saveFullName(response.user?.fullname!!)
                accountRepository.saveProviderType(userInfo.providerType!!)
                accountRepository.saveProviderGmail(userInfo.gmail)
                biometricRepository.clear()
                // The remembered account and the saved identity fields come before this state, so
                // observers reacting to it read already-stored values.
                _viewState.value = PinCodeViewState.SignInSucceeded
            }, { throwable ->
                showError(throwable)
            })
        unsubscribeOnDestroy(disposable)
    }
    private fun register(){
        val disposable = registerInteractor.register(getRegisterData())
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.main())
            .doOnSubscribe { _viewState.value = PinCodeViewState.Loading }
            .subscribe({
                    // Follows the same storage steps as signIn. Only the request and the final
                    // RegisterSucceeded state differ.
                    response ->
                sessionManager.setSessionState(SessionState.LOGGED_IN)
                accessTokenRepository.saveToken(response.accessToken!!)
                accessTokenRepository.saveSession(response.durationInMs?: 0)
                accountRepository.rememberAccount()
                accountRepository.saveUsername(userInfo.username!!)
                accountRepository.saveFullName(response.user?.fullname!!)
                accountRepository.saveProviderType(userInfo.providerType!!)
                accountRepository.saveProviderGmail(userInfo.gmail)
                biometricRepository.clear()
                _viewState.value = PinCodeViewState.RegisterSucceeded
            }, {
                    throwable -> showError(throwable)
            })
        unsubscribeOnDestroy(disposable)
    }

    /**
     * Unlike the sign-in and register requests, it carries no device id or device info.
     */
    private fun getForgotPinCodeData(): ForgotPinCodeRequest {
        return ForgotPinCodeRequest(
            username = userInfo.username,
            // Whatever the repository holds for the PIN, which checkConfirmedPinCode has just
            // saved.
            newPinCodeHash = pinCodeRepository.getPinCode(),
            otpRequestId = userInfo.otpRequestId,
            provider = getProviderType(userInfo.providerType)
        )
    }
    private fun getSignData(): SignInRequest {
        val request = SignInRequest()
        // Carries otpRequestId from userInfo along with device identity.
        request.deviceId = deviceInfoRepository.deviceId()
        request.username = userInfo.username
        request.pinCodeHash = pinCodeRepository.getPinCode()
        request.provider = getProviderType(userInfo.providerType)
        request.deviceInfo = getDeviceInfo()
        request.otpRequestId = userInfo.otpRequestId
        return request
    }
    /**
     * Shared by the sign-in and register requests.
     */
    private fun getDeviceInfo(): DeviceInfo {
        val deviceInfo = DeviceInfo()
        deviceInfo.os = deviceInfoRepository.deviceOs()
        deviceInfo.manufacture = deviceInfoRepository.manufacture()
        deviceInfo.osVersion = deviceInfoRepository.osVersion()
        deviceInfo.appVersion = deviceInfoRepository.appVersion()
        return deviceInfo
    }
    private fun getRegisterData(): RegisterRequest {
        val request = RegisterRequest()
        request.deviceId = deviceInfoRepository.deviceId()
        request.provider = getProviderType(userInfo.providerType)
        request.pincodeHash = pinCodeRepository.getPinCode()
        request.username = userInfo.username
        // The server-side fullname is taken from the displayName held in userInfo.
        request.fullname = userInfo.displayName
        request.deviceInfo = getDeviceInfo()
        request.otpRequestId = userInfo.otpRequestId
        return request
    }
    /**
     * Writes through tokenRepository, a separately injected AccessTokenRepository, rather than
     * accessTokenRepository.
     */
    private fun autoLogin(){
        val disposable = loginInteractor.login(getLoginRequest())
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.main())
            .subscribe({ response ->
                biometricRepository.clear()
                sessionManager.setSessionState(SessionState.LOGGED_IN)
                tokenRepository.saveToken(response.accessToken!!)
                // Passed without the 0 fallback that signIn and register apply.
                tokenRepository.saveSession(response.durationInMs)
                accountRepository.saveLinkAccountStatus(response.user?.isLinked ?: false)
                // A missing user is stored as "N/A", and its link status is stored as false.
                accountRepository.saveFullName(response.user?.fullname ?: "N/A")
                // Clears the permanent-lock flag and records the current time in milliseconds as
                // the login-banned time after a successful login.
                profileRepository.saveFlagForPermanentLocked(false)
                profileRepository.saveLoginBannedTime(System.currentTimeMillis())
                // A null user falls to the else branch. For example, user null gives
                // LinkedAccount, while a user with isLinked false gives RequiredLinkAccount.
                if (response.user != null && !response.user!!.isLinked) {
                    // Kotlin's toString on a null value gives the text "null", so a missing
                    // appVersion, android or storeVersion yields "null" rather than an empty
                    // string.
                    val storeVersion = response.appVersion?.android?.storeVersion.toString()
                    _viewState.value = PinCodeViewState.RequiredLinkAccount(storeVersion)
                } else {
                    val storeVersion = response.appVersion?.android?.storeVersion.toString()
                    _viewState.value = PinCodeViewState.LinkedAccount(storeVersion)
                }
            }, { throwable ->
                showError(throwable)
            })

        unsubscribeOnDestroy(disposable)
    }
    private fun getLoginRequest(): LoginRequest {

        val request = LoginRequest()
        request.deviceId = deviceInfoRepository.deviceId()
        request.pinCodeHash = pinCodeRepository.getPinCode()
        // The username comes from accountRepository and not from userInfo, so it relies on a value
        // stored earlier.
        request.username = accountRepository.getUserName()
        return request
    }
    private fun getProviderType(providerType : String?) : String{
        // Only an exact "PHONE" match maps to "PHONE". For example, null, "GOOGLE" or "phone" all
        // become "FIREBASE".
        return if (providerType == ProviderType.PHONE.name) "PHONE" else "FIREBASE"
    }
}
