/*
 * Logs the user out after one minute without interaction. init binds the current activity and
 * starts the countdown, and onUserInteracted restarts it from a full minute. onTimerPaused stops
 * it until one of those is called again. When the countdown ends, the keyboard is hidden. If the
 * access token is still valid, it is removed off the main thread and the PIN screen opens to
 * restore the session.
 */
package kh.org.nbc.bakongauth.view.activity.base

import android.app.Activity
import android.os.CountDownTimer
import android.view.inputmethod.InputMethodManager
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import javax.inject.Inject
import kh.org.nbc.bakongauth.data.model.ActionKey
import kh.org.nbc.bakongauth.data.network.RxSchedulers
import kh.org.nbc.bakongauth.repository.AccessTokenRepository
import kh.org.nbc.bakongauth.view.activity.login.LoginPinCodeActivity

class UserActivityWatcherImpl @Inject constructor(
    private val accessTokenRepository: AccessTokenRepository,
    private val rxSchedulers: RxSchedulers
) : UserActivityWatcher {

    /**
     * Held weakly so the timer does not keep a closed activity alive. It is cleared on logout, and
     * after that only init binds it again.
     */
    private var activityInFocus: WeakReference<Activity>? = null

    private val timer = object : CountDownTimer(1000 * 60, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            val activity = activityInFocus?.get()
            if(activity != null){
                val inputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                val focusedView = activity.currentFocus
                val currentWindowToken = focusedView?.windowToken ?: activity.window.decorView.windowToken ?: return
                inputMethodManager.hideSoftInputFromWindow(currentWindowToken, 0)
            }

            if(accessTokenRepository.isTokenValid()){

                // The activity was already read into a local above, so the launch below still has
                // it.
                activityInFocus?.clear()

                CompositeDisposable(
                    accessTokenRepository.remove().subscribeOn(rxSchedulers.io())
                        .observeOn(rxSchedulers.main()).subscribe ({
                            activity?.let {
                                LoginPinCodeActivity.launch(it,ActionKey.SESSION_RESTORE)
                            }
                        }, {
                            it.printStackTrace()
                        })
                )
            }
        }
    }

    override fun init(activity: Activity) {
        activityInFocus = WeakReference(activity)
        timer.cancel()
        timer.start()
    }

    override fun onUserInteracted() {
        timer.cancel()
        timer.start()
    }

    override fun onTimerPaused() {
        timer.cancel()
    }
}
