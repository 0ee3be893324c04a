package kh.org.nbc.bakongauth.view.activity.forgot_pin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import kh.org.nbc.bakongauth.core.SingleLiveEvent
import kh.org.nbc.bakongauth.data.model.ProviderType
import kh.org.nbc.bakongauth.data.model.UserInfo
import kh.org.nbc.bakongauth.data.network.RxSchedulers
import kh.org.nbc.bakongauth.data.request.PhoneOtpRequest
import kh.org.nbc.bakongauth.data.response.PhoneOtpResponse
import kh.org.nbc.bakongauth.error.ErrorCodes
import kh.org.nbc.bakongauth.exception.ServerException
import kh.org.nbc.bakongauth.repository.AccountRepository
import kh.org.nbc.bakongauth.repository.PhoneVerificationRepository
import kh.org.nbc.bakongauth.repository.ProfileRepository
import kh.org.nbc.bakongauth.view.activity.base.BaseViewModel

/**
 * Drives the forgot-PIN provider check: the account's provider picks the confirmation path, and a
 * provider login or phone OTP must match the stored user name.
 */
class ConfirmProviderViewModel @Inject constructor(
    private val rxSchedulers: RxSchedulers,
    private val phoneVerificationRepository: PhoneVerificationRepository,
    private val accountRepository: AccountRepository,
    private var profileRepository: ProfileRepository
) : BaseViewModel() {

    private var _viewState = MutableLiveData<ConfirmProviderViewState>()
    val viewState: LiveData<ConfirmProviderViewState>
        get() = _viewState

    private val _otpRequested = SingleLiveEvent<PhoneOtpResponse>()
    internal val otpRequested: LiveData<PhoneOtpResponse> = _otpRequested

    /**
     * Runs at construction, so the first observer of viewState already receives the provider
     * state.
     */
    init {
        confirmProviderType()
    }

    fun requestOtp(phone: String) {
        if (accountRepository.getUserName() != phone) {
            //The entered phone number must be the one the account is registered with
            _viewState.value = ConfirmProviderViewState.IncorrectPhoneNumber
            return
        }
        // Only reached when the number matches the account, so no OTP is requested for another
        // number.
        val disposable = phoneVerificationRepository.requestOtp(PhoneOtpRequest(phone))
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.main())
            .doOnSubscribe { _viewState.value = ConfirmProviderViewState.Loading }
            .subscribe({
                // Delivered through SingleLiveEvent so the OTP response is handled once, not
                // replayed to a new observer after rotation.
                _otpRequested.value = it
            }, {
                // ATTEMPT_OTP_BANNED is shown with the server's own message as AttemptOTP instead
                // of the generic error; a null message becomes the text "null".
                if (it is ServerException && it.errorCode == ErrorCodes.ATTEMPT_OTP_BANNED) {
                    _viewState.value = ConfirmProviderViewState.AttemptOTP(it.message.toString())
                } else {
                    showError(it)
                }
            })
        // Tied to the view model's lifetime so a late response cannot write state after
        // destruction.
        unsubscribeOnDestroy(disposable)
    }

    private fun confirmProviderType() {
        // Compared against enum names; any other or missing value sets no state, leaving viewState
        // empty.
        val providerType = accountRepository.getProviderType()
        if (providerType == ProviderType.PHONE.name) {
            _viewState.value = ConfirmProviderViewState.PhoneProvider
        } else if (providerType == ProviderType.FACEBOOK.name) {
            _viewState.value = ConfirmProviderViewState.FacebookProvider
        } else if (providerType == ProviderType.GOOGLE.name) {
            _viewState.value = ConfirmProviderViewState.GoogleProvider
        }
    }

    /**
     * Lifts the permanent lock if the user authenticated with the provider is the current account's user
     * @param userInfo returned userInfo after login successfully
     */
    fun onProviderAuthenticated(userInfo: UserInfo) {
        // A provider login for a different user never clears the lock.
        if (accountRepository.getUserName() == userInfo.username) {
            //clear the permanent lock flag
            profileRepository.saveFlagForPermanentLocked(false)
            //save the current system time as the login banned time
            profileRepository.saveLoginBannedTime(System.currentTimeMillis())
            _viewState.value = ConfirmProviderViewState.ProviderAuthenticated(userInfo)
        } else {
            _viewState.value = ConfirmProviderViewState.IncorrectProvider
        }
    }
}
