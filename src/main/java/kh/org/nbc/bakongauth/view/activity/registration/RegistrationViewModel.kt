/*
 * Drives the registration screen by checking whether a username already has an account and by
 * requesting phone OTPs. Each call runs a repository request on the io scheduler and delivers its
 * result on the main scheduler. Results are published through LiveData, errors go to showError,
 * and each subscription is handed to unsubscribeOnDestroy. The account check reports providerType,
 * which is copied from userInfo whenever userInfo is assigned, so userInfo should be set before
 * checkAccountExisting runs.
 */
package kh.org.nbc.bakongauth.view.activity.registration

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

class RegistrationViewModel @Inject constructor(private val authenticationRepository: AuthenticationRepository,
                                                private val phoneVerificationRepository: PhoneVerificationRepository,
                                                private val rxSchedulers: RxSchedulers)
    : BaseViewModel() {

    internal var userInfo: UserInfo? = null
        set(value) {
            field = value
            // Keeps providerType in step with userInfo; assigning null clears providerType too.
            providerType = value?.providerType
        }

    internal var providerType: String? = null

    private val _viewState = MutableLiveData<RegisterViewState>()
    val viewState: LiveData<RegisterViewState>
        get() = _viewState

    /**
     * this value is in millisecond
     */
    internal var otpExpiredAt: Long? = null

    private val _otpRequested = SingleLiveEvent<UserInfo>()
    internal val otpRequested: LiveData<UserInfo>
        get() = _otpRequested

    fun checkAccountExisting(username: String) {
        val disposable = authenticationRepository.checkAccountExisting(AccountExistRequest(username))
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.main())
            .doOnSubscribe {
                // doOnSubscribe sits after observeOn, so Loading is set on the thread that calls
                // subscribe, before the request starts.
                _viewState.value = RegisterViewState.Loading
            }
            .subscribe({ response ->
                if (response.isExist == true) {
                    _viewState.value = RegisterViewState.AccountExisted(providerType)
                } else {
                    _viewState.value = RegisterViewState.AccountNotFound(providerType)
                }
            }, { error ->
                showError(error)
            })
        unsubscribeOnDestroy(disposable)
    }

    fun requestOtp(phone: String, actionType: ActionType) {
        val disposable = phoneVerificationRepository.requestOtp(PhoneOtpRequest(phone))
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.main())
            .subscribe({ response ->
                UserInfo().apply {
                    otpRequestId = response.requestId
                    username = phone
                    // Inside apply this providerType is the new UserInfo's property, not the view
                    // model's field, which stays unchanged.
                    providerType = ProviderType.PHONE.name
                    // The this qualifier is needed because the actionType parameter would
                    // otherwise shadow the UserInfo property.
                    this.actionType = actionType.name
                }.also {
                    // Stores the response durationMs as is; no current time is added to it.
                    otpExpiredAt = response.durationMs
                    _otpRequested.value = it
                }
            }, { error ->
                showError(error)
            })

        unsubscribeOnDestroy(disposable)
    }
}
