/*
 * Turns scanned QR text into either a signing request or a key registration through the
 * repositories. Each call runs on the io scheduler and its result is delivered on the main one.
 * Both paths set Loading on subscribe and send a success through a one-shot event. They map a
 * ServerException with SERVICE_NOT_EXIST to a failure view state and pass any other error to
 * showError. Both subscriptions are handed to unsubscribeOnDestroy.
 */
package kh.org.nbc.bakongauth.view.activity.scan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import javax.inject.Inject
import kh.org.nbc.bakongauth.core.SingleLiveEvent
import kh.org.nbc.bakongauth.data.model.SignQrModel
import kh.org.nbc.bakongauth.data.network.RxSchedulers
import kh.org.nbc.bakongauth.data.response.SignMessageResponse
import kh.org.nbc.bakongauth.error.ErrorCodes
import kh.org.nbc.bakongauth.exception.ServerException
import kh.org.nbc.bakongauth.repository.AccountRepository
import kh.org.nbc.bakongauth.repository.MainRepository
import kh.org.nbc.bakongauth.repository.RegisterKeyRepository
import kh.org.nbc.bakongauth.view.activity.base.BaseViewModel

class ScanQrViewModel @Inject constructor(
    private val mainRepository: MainRepository,
    private val registerKeyRepository: RegisterKeyRepository,
    private val accountRepository: AccountRepository,
    private val rxSchedulers: RxSchedulers
) : BaseViewModel() {

    private var _viewState = MutableLiveData<ScanQrViewState>()
    internal val viewState: LiveData<ScanQrViewState>
        get() = _viewState

    private var _signSucceeded = SingleLiveEvent<SignMessageResponse>()
    val signSucceeded: LiveData<SignMessageResponse>
        get() = _signSucceeded

    private var _keyRegistered = SingleLiveEvent<String>()
    val keyRegistered: LiveData<String>
        get() = _keyRegistered

    /**
     * The text must be JSON that Gson maps to SignQrModel with a non-null message. Both the whole
     * text and the message are sent to the repository.
     */
    internal fun signByQr(qrContent: String) {
        try {
            val qrModel = Gson().fromJson(qrContent, SignQrModel::class.java)
            // A null message throws here, and the catch below turns it into InvalidQr, the same as
            // malformed JSON. For example, {"other":1} parses but has no message, so it ends as
            // InvalidQr.
            val message = qrModel.message!!
            mainRepository.signByQr(qrContent, message)
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.main())
                .doOnSubscribe { _viewState.value = ScanQrViewState.Loading }
                .subscribe({
                    // The response data goes once to the activity's success dialog, which uses its
                    // title and description.
                    _signSucceeded.value = it.data
                }, {
                    // SERVICE_NOT_EXIST becomes a SignFailed state using the exception message. Any
                    // other error, network errors included, goes through showError.
                    if ((it as? ServerException)?.errorCode == ErrorCodes.SERVICE_NOT_EXIST) {
                        _viewState.value = ScanQrViewState.SignFailed(it.message.toString())
                    } else {
                        showError(it)
                    }
                }).run {
                    unsubscribeOnDestroy(this)
                }
        } catch (exception: Exception) {
            // Only exceptions thrown while parsing and building the request land here. Failures
            // from the call itself go to the subscribe error handler.
            _viewState.value = ScanQrViewState.InvalidQr
        }
    }

    /**
     * Unlike signByQr, the text is passed on without parsing. Malformed content is reported only
     * through the repository's error and never becomes InvalidQr.
     */
    internal fun registerKey(qrContent: String) {
        registerKeyRepository.registerKey(qrContent)
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.main())
            .doOnSubscribe { _viewState.value = ScanQrViewState.Loading }
            .subscribe({
                // Saves the linked-account status before the activity is told to show its success
                // dialog.
                accountRepository.saveLinkAccountStatus(true)
                _keyRegistered.value = it.responseMessage
            }, {
                // SERVICE_NOT_EXIST maps to ActivateFailed, mirroring the signing path.
                if ((it as? ServerException)?.errorCode == ErrorCodes.SERVICE_NOT_EXIST) {
                    _viewState.value = ScanQrViewState.ActivateFailed(it.message.toString())
                } else {
                    showError(it)
                }
            }).run {
                unsubscribeOnDestroy(this)
            }
    }
}
