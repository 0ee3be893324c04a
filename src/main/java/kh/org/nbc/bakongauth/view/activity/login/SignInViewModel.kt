/*
 * Drives the two network steps of the sign-in screen: checking whether a username has an account,
 * and requesting a phone OTP. Each call runs its repository request on the io scheduler, switches
 * to the main scheduler, and reports through LiveData. The account check updates viewState, and
 * the OTP request emits a filled UserInfo on otpRequested. providerType is shared state that the
 * account-check result reads, and assigning userInfo overwrites it. Set userInfo before calling
 * checkAccountExisting if the result should carry that user's provider. Errors go to showError,
 * and every subscription is handed to unsubscribeOnDestroy.
 */
package kh.org.nbc.bakongauth.view.activity.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kh.org.nbc.bakongauth.core.SingleLiveEvent
import kh.org.nbc.bakongauth.data.model.ActionType
import kh.org.nbc.bakongauth.data.model.ProviderType
import kh.org.nbc.bakongauth.data.model.UserInfo
import kh.org.nbc.bakongauth.data.network.RxSchedulers
import kh.org.nbc.bakongauth.data.request.AccountExistRequest
import kh.org.nbc.bakongauth.data.request.PhoneOtpRequest
import kh.org.nbc.bakongauth.repository.AuthenticationRepository
import kh.org.nbc.bakongauth.repository.PhoneVerificationRepository
import kh.org.nbc.bakongauth.view.activity.base.BaseViewModel

class SignInViewModel @Inject constructor(
    private val rxSchedulers: RxSchedulers,
    private val phoneVerificationRepository: PhoneVerificationRepository,
    private val authenticationRepository: AuthenticationRepository
) : BaseViewModel() {

    private var _viewState = MutableLiveData<SignInViewState>()
    val viewState: LiveData<SignInViewState>
        get() = _viewState

    private val _otpRequested = SingleLiveEvent<UserInfo>()
    internal val otpRequested: LiveData<UserInfo> = _otpRequested

    /**
     * Stays null until set directly or through userInfo, and is passed unchanged into
     * AccountExisted or AccountNotFound.
     */
    internal var providerType: String? = null
    internal var userInfo: UserInfo? = null
        set(value) {
            field = value
            // Keep the provider type in sync with the assigned user
            providerType = value?.providerType
        }
    /**
     * Copied as-is from durationMs in the latest OTP response, with no clock arithmetic applied.
     */
    internal var otpExpiredAt: Long? = null

    fun checkAccountExisting(username: String) {
        val disposable = authenticationRepository.checkAccountExisting(
            AccountExistRequest(username)
        )
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.main())
            .doOnSubscribe {
                _viewState.value = SignInViewState.Loading
            }
            .subscribe({
                // The comparison with true makes a null isExist fall into the not-found branch.
                if (it.isExist == true) {
                    _viewState.value = SignInViewState.AccountExisted(providerType)
                } else {
                    _viewState.value = SignInViewState.AccountNotFound(providerType)
                }
            }, {
                showError(it)
            })

        unsubscribeOnDestroy(disposable)
    }

    fun requestOtp(phone: String, actionType: ActionType) {
        val disposable = phoneVerificationRepository.requestOtp(
            PhoneOtpRequest(
                phone
            )
        )
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.main())
            .subscribe({
                val info = UserInfo()
                info.otpRequestId = it.requestId
                info.username = phone
                info.providerType = ProviderType.PHONE.name
                info.actionType = actionType.name
                // Assigned before the emit, so otpRequested observers can already read the new
                // value.
                otpExpiredAt = it.durationMs
                _otpRequested.value = info
            }, {
                showError(it)
            })

        unsubscribeOnDestroy(disposable)
    }
}
