/*
 * Backs the account information screen. At construction it maps the stored provider type to a
 * label and icon. deleteUserAccount calls the delete repository on the io scheduler and emits
 * Loading first. On success it clears the access token, secure storage, auth and profile data,
 * calls rememberOnBoardingEntered, and finally emits DeleteUserAccount with the result. On error
 * it only calls showError, so local data stays as it was.
 */
package kh.org.nbc.bakongauth.view.activity.my_account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.data.model.ProviderType
import kh.org.nbc.bakongauth.data.network.RxSchedulers
import kh.org.nbc.bakongauth.data.storage.SecureStorage
import kh.org.nbc.bakongauth.repository.AccessTokenRepository
import kh.org.nbc.bakongauth.repository.AccountRepository
import kh.org.nbc.bakongauth.repository.BakongAuthRepository
import kh.org.nbc.bakongauth.repository.DeleteUserAccountRepository
import kh.org.nbc.bakongauth.repository.OnBoardingRepository
import kh.org.nbc.bakongauth.repository.ProfileRepository
import kh.org.nbc.bakongauth.view.activity.base.BaseViewModel

class AccountInformationViewModel @Inject constructor(
    private val deleteUserAccountRepository: DeleteUserAccountRepository,
    private val accessTokenRepository: AccessTokenRepository,
    private val secureStorage: SecureStorage,
    private val bakongAuthRepository: BakongAuthRepository,
    private val onBoardingRepository: OnBoardingRepository,
    private val rxSchedulers: RxSchedulers,
    private val accountRepository: AccountRepository,
    private val profileRepository: ProfileRepository,
) : BaseViewModel() {

    private var _viewState = MutableLiveData<AccountInformationViewState>()
    internal val viewState: LiveData<AccountInformationViewState> get() = _viewState

    /**
     * Runs during construction, so viewState already holds ProviderInfo when the activity starts
     * observing.
     */
    init {
        confirmProviderType()
    }

    fun deleteUserAccount() {
        deleteUserAccountRepository.deleteUserAccount()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.main())
            .doOnSubscribe { _viewState.value = AccountInformationViewState.Loading }
            .subscribe(
                {
                    // Wipe all locally stored session and account data
                    accessTokenRepository.remove()
                    secureStorage.clear()
                    bakongAuthRepository.clear()
                    profileRepository.clear()
                    // Called after the clears, so the clears cannot undo what it records.
                    onBoardingRepository.rememberOnBoardingEntered()
                    // Emitted last, so the activity's restart happens only after local data is
                    // wiped. The success value becomes the toast text.
                    _viewState.value = AccountInformationViewState.DeleteUserAccount(it)
                },
                { showError(it) }).unsubscribeOnDestroy()
    }

    private fun confirmProviderType(){
        // The match is on the enum names as strings. For example, a stored "FACEBOOK" yields
        // ProviderInfo(full name, ic_facebook_account). Any value other than PHONE or FACEBOOK
        // falls to the Gmail address with the Google icon.
        _viewState.value =
            when (accountRepository.getProviderType()) {
                ProviderType.PHONE.name -> {
                    AccountInformationViewState.ProviderInfo(accountRepository.getPhoneNumber(), R.drawable.ic_phone_acc)
                }
                ProviderType.FACEBOOK.name -> {
                    AccountInformationViewState.ProviderInfo(accountRepository.getFullName(), R.drawable.ic_facebook_account)
                }
                else -> {
                    AccountInformationViewState.ProviderInfo(accountRepository.getProviderGmail(), R.drawable.ic_google_acc)
                }
            }
    }
}
