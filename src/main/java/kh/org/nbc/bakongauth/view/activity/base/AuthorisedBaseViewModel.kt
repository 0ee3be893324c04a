/*
 * Listens for signature-request pushes and runs the sign and reject network calls, exposing each
 * outcome as a one-shot event for AuthorisedBaseActivity. Because the class is a @Singleton, every
 * activity that injects it shares one instance and one push subscription, started once in init.
 * Each push stores its request id, message and notification id before publishing the push itself.
 * Observers of pushMessageSource therefore always find the other three already set. Sign and
 * reject both signal loading on subscribe, deliver on the main scheduler, nudge the refresh
 * subject and send failures to showError.
 */
package kh.org.nbc.bakongauth.view.activity.base

import androidx.lifecycle.LiveData
import io.reactivex.BackpressureStrategy
import javax.inject.Inject
import javax.inject.Singleton
import kh.org.nbc.bakongauth.core.SingleLiveEvent
import kh.org.nbc.bakongauth.core.trigger
import kh.org.nbc.bakongauth.data.request.RejectRequest
import kh.org.nbc.bakongauth.data.request.RejectResponse
import kh.org.nbc.bakongauth.data.response.SignMessageResponse
import kh.org.nbc.bakongauth.data.network.RxSchedulers
import kh.org.nbc.bakongauth.notification.PushMessageType
import kh.org.nbc.bakongauth.notification.PushMessagesSource
import kh.org.nbc.bakongauth.notification.model.SignaturePushMessage
import kh.org.nbc.bakongauth.repository.AccessTokenRepository
import kh.org.nbc.bakongauth.repository.MainRepository

/**
 * Authorisation Base view model for subscribing notification
 */
@Singleton
class AuthorisedBaseViewModel @Inject constructor(
    private val mainRepository: MainRepository,
    private val pushMessagesSource: PushMessagesSource,
    private val tokenRepository: AccessTokenRepository,
    private val rxSchedulers: RxSchedulers,
    private val refreshRecentActivitySourceImpl: RefreshRecentActivitySourceImpl
) : BaseViewModel() {

    private var _loading = SingleLiveEvent<Unit>()
    private var _signSucceeded = SingleLiveEvent<SignMessageResponse>()
    private var _rejected = SingleLiveEvent<RejectResponse>()
    private var _requestId = SingleLiveEvent<String>()
    private val _signNotificationMessage = SingleLiveEvent<String>()
    private var _notificationId = SingleLiveEvent<Int>()
    private var _pushMessageSource = SingleLiveEvent<SignaturePushMessage>()
    private val _sessionExpired = SingleLiveEvent<Unit>()

    /**
     * Kotlin runs initializers in declaration order, so this block sees every event field above
     * already created when the subscription is set up.
     */
    init {
        subscribeToNotification()
    }

    internal val loading: LiveData<Unit> get() = _loading
    val signSucceeded: LiveData<SignMessageResponse> get() = _signSucceeded
    val rejected: LiveData<RejectResponse> get() = _rejected
    /**
     * These three are exposed with their concrete type rather than LiveData, so callers can also
     * write to them.
     */
    val requestId: SingleLiveEvent<String> get() = _requestId
    val signNotificationMessage: SingleLiveEvent<String> get() = _signNotificationMessage
    val notificationId: SingleLiveEvent<Int> get() = _notificationId
    val pushMessageSource: LiveData<SignaturePushMessage> get() = _pushMessageSource
    val sessionExpired: LiveData<Unit> get() = _sessionExpired

    /**
     * Signals session expiry when the stored token is no longer valid
     */
    fun checkSession() {
        // An invalid token fires sessionExpired, which the activity answers with restartApp.
        if (!tokenRepository.isTokenValid()) {
            _sessionExpired.trigger()
        }
    }

    // Subscribe to signature request push messages
    private fun subscribeToNotification() {
        // The type filter and the cast below run on io, and only the delivery runs on main. With
        // DROP, pushes that arrive before the main-thread stage requests more are discarded
        // instead of queued without bound.
        val disposable = pushMessagesSource.receivedPushMessage()
            .observeOn(rxSchedulers.io())
            .toFlowable(BackpressureStrategy.DROP)
            .filter { it.type == PushMessageType.REQUEST_SIGNATURE }
            .observeOn(rxSchedulers.main())
            .subscribe(
                {
                    // The cast depends on every REQUEST_SIGNATURE item being a
                    // SignaturePushMessage; anything else of that type fails here.
                    val message = it as SignaturePushMessage
                    _requestId.value = message.requestId
                    _signNotificationMessage.value = message.message
                    _notificationId.value = message.notificationId
                    // This is set last on purpose, because the activity reacts to it by reading
                    // requestId and the message from the fields set above.
                    _pushMessageSource.value = message
                },
                { throwable: Throwable ->
                    showError(throwable)
                }
            )

        unsubscribeOnDestroy(disposable)
    }

    /**
     * Rejects the sign request received via notification
     */
    internal fun rejectSignMessage(requestId: String) {
        val disposable = mainRepository.rejectSign(RejectRequest(requestId))
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.main())
            .doOnSubscribe {
                // doOnSubscribe runs on the thread that subscribes, before the request moves to
                // io. The activity already called showProgress on click, and its loading observer
                // calls it again.
                _loading.trigger()
            }.subscribe(
                {
                    // Here the refresh subject fires before rejected is set; the sign path does
                    // the reverse. Both happen in the same main-thread callback.
                    refreshRecentActivitySourceImpl.subject.onNext(Unit)
                    _rejected.value = it.data
                },
                { throwable: Throwable ->
                    showError(throwable)
                }
            )

        unsubscribeOnDestroy(disposable)
    }

    /**
     * Signs the message received via notification
     */
    internal fun signNotificationMessage(message: String, requestId: String) {
        val disposable = mainRepository.signByNotification(message, requestId)
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.main())
            .doOnSubscribe {
                _loading.trigger()
            }.subscribe(
                {
                    // it.data goes straight into the event, and the activity's dialog substitutes
                    // empty text for a null title or description.
                    _signSucceeded.value = it.data
                    refreshRecentActivitySourceImpl.subject.onNext(Unit)
                },
                { throwable: Throwable ->
                    showError(throwable)
                }
            )

        unsubscribeOnDestroy(disposable)
    }
}
