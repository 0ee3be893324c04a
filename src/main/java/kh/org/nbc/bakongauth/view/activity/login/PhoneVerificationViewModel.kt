/*
 * Runs a phone OTP verification screen: it checks a code the user typed or one taken from an SMS,
 * requests a new code, and shows a once-per-second countdown until the code expires. Repository
 * calls are Rx streams subscribed on the io scheduler and observed on main, and each one pushes
 * Loading before it emits a result state or an error. userInfo must be set before verifyOtp,
 * onSmsReceive or resendOtp run, because they read its request id and username. Assigning
 * expiredAt, from outside or after a successful resend, restarts the countdown coroutine.
 */
package kh.org.nbc.bakongauth.view.activity.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import javax.inject.Inject
import kh.org.nbc.bakongauth.core.SingleLiveEvent
import kh.org.nbc.bakongauth.core.trigger
import kh.org.nbc.bakongauth.data.model.UserInfo
import kh.org.nbc.bakongauth.data.network.RxSchedulers
import kh.org.nbc.bakongauth.data.request.PhoneOtpRequest
import kh.org.nbc.bakongauth.data.request.PhoneVerifyRequest
import kh.org.nbc.bakongauth.error.ErrorCodes
import kh.org.nbc.bakongauth.exception.ServerException
import kh.org.nbc.bakongauth.repository.PhoneVerificationRepository
import kh.org.nbc.bakongauth.view.activity.base.BaseViewModel
import kh.org.nbc.bakongauth.view.activity.login.PhoneVerificationViewState.AttemptBanned
import kh.org.nbc.bakongauth.view.activity.login.PhoneVerificationViewState.Countdown
import kh.org.nbc.bakongauth.view.activity.login.PhoneVerificationViewState.CountdownFinished
import kh.org.nbc.bakongauth.view.activity.login.PhoneVerificationViewState.InvalidSmsContent
import kh.org.nbc.bakongauth.view.activity.login.PhoneVerificationViewState.Loading
import kh.org.nbc.bakongauth.view.activity.login.PhoneVerificationViewState.OtpResendSucceeded
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PhoneVerificationViewModel @Inject constructor(
    private val phoneVerificationRepository: PhoneVerificationRepository,
    private val rxSchedulers: RxSchedulers
) : BaseViewModel() {

    private var countdownTimerJob: Job? = null
    /**
     * The value is used as a duration in milliseconds that is added to the current time. A
     * non-null assignment restarts the countdown, and null is stored without stopping a running
     * timer.
     */
    internal var expiredAt: Long? = null
        set(value) {
            field = value
            value?.apply { startCountdown(this) }
        }
    internal lateinit var userInfo: UserInfo

    private var _otpVerified = SingleLiveEvent<Unit>()
    internal val otpVerified: LiveData<Unit> = _otpVerified

    internal val _viewState = MutableLiveData<PhoneVerificationViewState>()
    internal val viewState: LiveData<PhoneVerificationViewState> = _viewState

    private fun startCountdown(expiredAt: Long) {
        // Cancelling the previous job keeps a single timer writing Countdown states.
        countdownTimerJob?.cancel()
        countdownTimerJob = viewModelScope.launch {
            var currentTimeMillis = System.currentTimeMillis()
            val delayMillis = TimeUnit.SECONDS.toMillis(1)
            // For example, expiredAt 60000 puts the end 60 seconds after the coroutine starts.
            val endTimeMillis = expiredAt + currentTimeMillis
            while (currentTimeMillis < endTimeMillis) {
                currentTimeMillis = System.currentTimeMillis()
                // Integer division truncates, so 9.4 seconds left gives 9, which is shown as "09".
                // Values of 10 and above are not padded.
                val timeLeft = (endTimeMillis - currentTimeMillis) / 1000
                val timeLeftString = if (timeLeft < 10) String.format("%02d", timeLeft)
                else timeLeft.toString()

                _viewState.value = Countdown(timeLeftString)
                // Tick once per second
                delay(delayMillis)
            }
            // This is reached only when the loop ends. A cancelled job stops at delay and never
            // emits CountdownFinished.
            _viewState.value = CountdownFinished
        }
    }

    fun verifyOtp(code: String) {
        // This throws if userInfo is uninitialized or its otpRequestId is null.
        unsubscribeOnDestroy(phoneVerificationRepository.verifyOtp(
            PhoneVerifyRequest(
                requestId = userInfo.otpRequestId!!,
                code = code
            )
        )
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.main())
            .doOnSubscribe { _viewState.value = Loading }
            .subscribe(
                { _otpVerified.trigger() },
                { throwable -> showError(throwable) }
            ))
    }

    /**
     * The code is the first run of six digits anywhere in the message. For example, "Code 123456"
     * yields "123456" and "Code 12345" yields nothing, which gives InvalidSmsContent.
     */
    fun onSmsReceive(messageContent: String) {
        var code = ""
        // If matching throws, code stays empty and the flow falls through to InvalidSmsContent.
        runCatching {
            val pattern = Pattern.compile("(\\d{6})")
            val matcher = pattern.matcher(messageContent)
            code = if (matcher.find()) matcher.group(0) else ""
        }

        if (code == "") {
            _viewState.value = InvalidSmsContent
        } else verifyOtp(code)
    }

    fun resendOtp() {
        unsubscribeOnDestroy(phoneVerificationRepository.requestOtp(
            PhoneOtpRequest(userInfo.username!!)
        )
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.main())
            .doOnSubscribe { _viewState.value = Loading }
            .subscribe(
                { response ->
                    userInfo.otpRequestId = response.requestId
                    // The setter uses this duration to restart the countdown for the new code.
                    expiredAt = response.durationMs

                    _viewState.value = OtpResendSucceeded
                },
                { err ->
                    if ((err as? ServerException)?.errorCode == ErrorCodes.ATTEMPT_OTP_BANNED)
                        // A banned-attempt server error is shown as its own state with the
                        // message. Other errors go to showError.
                        _viewState.value = AttemptBanned(err.message.toString())
                    else showError(err)
                }
            ))
    }
}
