/*
 * Singleton view model that turns force-logout push messages into two events for activities. The
 * subscription starts as soon as the instance is built. A matching message is first emitted on
 * pushMessageSource; the activity then calls logout(), which clears the user's data and emits the
 * same stored message on loggedOut. Errors from either stream go to the inherited error event, and
 * both subscriptions are kept in the base class's disposable set.
 */
package kh.org.nbc.bakongauth.view.activity.base

import androidx.lifecycle.LiveData

import io.reactivex.BackpressureStrategy

import javax.inject.Inject
import javax.inject.Singleton

import kh.org.nbc.bakongauth.core.SingleLiveEvent
import kh.org.nbc.bakongauth.data.network.RxSchedulers
import kh.org.nbc.bakongauth.interactor.UserCleanerInteractor
import kh.org.nbc.bakongauth.notification.PushMessageType
import kh.org.nbc.bakongauth.notification.PushMessagesSource
import kh.org.nbc.bakongauth.notification.model.ForceLogoutPushMessage
import kh.org.nbc.bakongauth.repository.OnBoardingRepository

@Singleton
class BaseActivityViewModel @Inject constructor(
    private val pushMessagesSource: PushMessagesSource,
    private val userCleanerInteractor: UserCleanerInteractor,
    private val onBoardingRepository: OnBoardingRepository,
    private val rxSchedulers: RxSchedulers,
) : BaseViewModel() {

    /**
     * Holds the last force-logout message so logout() can emit it again once clearing is done;
     * while it is null, loggedOut is never emitted.
     */
    private var forceLogoutPushMessage: ForceLogoutPushMessage? = null

    init {
        subscribeToNotification()
    }

    private val _loggedOut = SingleLiveEvent<ForceLogoutPushMessage>()
    internal val loggedOut: LiveData<ForceLogoutPushMessage> = _loggedOut

    private val _pushMessageSource = SingleLiveEvent<ForceLogoutPushMessage>()
    val pushMessageSource : LiveData<ForceLogoutPushMessage> get() = _pushMessageSource

    private fun subscribeToNotification() {
        // With DROP, messages that arrive faster than they are handled are discarded. Only
        // FORCE_LOGOUT messages pass the filter, and results are moved to the main thread because
        // LiveData.value may only be set there.
        pushMessagesSource.receivedPushMessage()
            .observeOn(rxSchedulers.io())
            .toFlowable(BackpressureStrategy.DROP)
            .filter { push -> push.type == PushMessageType.FORCE_LOGOUT }
            .observeOn(rxSchedulers.main())
            .subscribe({ message ->
                forceLogoutPushMessage = message as ForceLogoutPushMessage
                forceLogoutPushMessage?.let {
                    _pushMessageSource.value = it
                }
            }, {
                showError(it)
            }).unsubscribeOnDestroy()
    }

    /**
     * Clears user data on the io scheduler and then, on the main thread, records that onboarding
     * has been entered before emitting loggedOut.
     */
    internal fun logout() {
        userCleanerInteractor.clear(forceLogout = true)
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.main())
            .subscribe({
                onBoardingRepository.rememberOnBoardingEntered()
                forceLogoutPushMessage?.let {
                    _loggedOut.value = it
                }
            }, {
                showError(it)
            })
            .unsubscribeOnDestroy()
    }
}
