/*
 * Base activity that injects its dependencies from the application component and applies the saved
 * language when its context is attached. It listens to the shared BaseActivityViewModel for a
 * force-logout push message. On that message it clears the notification, pauses the activity
 * watcher and starts logout; when logout finishes it shows a dialog whose confirm button restarts
 * the app. Rx disposables handed to it are cleared in onDestroy, and helper methods set activity
 * transition animations.
 */
package kh.org.nbc.bakongauth.view.activity.base

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.LocaleList

import androidx.appcompat.app.AppCompatActivity

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.Locale

import javax.inject.Inject

import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.alert.Alert
import kh.org.nbc.bakongauth.core.restartApp
import kh.org.nbc.bakongauth.repository.AccessTokenRepository
import kh.org.nbc.bakongauth.view.BakongAuthApplication
import kh.org.nbc.bakongauth.view.dialog.AlertDialogInformation

abstract class BaseActivity : AppCompatActivity() {

    @Inject
    lateinit var accessTokenRepository: AccessTokenRepository

    @Inject
    lateinit var userActivityWatcher: UserActivityWatcher

    @Inject
    lateinit var viewModelActivity: BaseActivityViewModel

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    private val dialogHelper: DialogHelper = DialogHelper()

    /**
     * Injection runs before super.onCreate so the lateinit fields are set before the super call or
     * the observers below read them; reading one unset would throw
     * UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BakongAuthApplication)
            .appComponent.inject(this)
        super.onCreate(savedInstanceState)

        // Both observers are bound to this activity's lifecycle, so they stop delivering once it
        // is destroyed.
        viewModelActivity.pushMessageSource.observe(this) {
            clearOutStandingNotification(it.notificationId)
            userActivityWatcher.onTimerPaused()
            viewModelActivity.logout()
        }

        viewModelActivity.loggedOut.observe(this) { message ->
            AlertDialogInformation(
                title = message.title.orEmpty(),
                description = message.body.orEmpty(),
                onConfirmClicked = {
                    clearOutStandingNotification(message.notificationId)
                    restartApp(this)
                }
            ).show(supportFragmentManager, "logout")
        }
    }
    /**
     * With isOnOperation true every notification of the app is cancelled and notificationId is
     * ignored; otherwise only that id is cancelled.
     */
    open fun clearOutStandingNotification(notificationId: Int, isOnOperation: Boolean = false) {
        (applicationContext
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .run { if (isOnOperation) cancelAll() else cancel(notificationId) }
    }

    /**
     * Subclasses return true to have user touches reported to the watcher in onUserInteraction.
     */
    open fun isEnableUserActivityWatcher(): Boolean {
        return false
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * Disposables added here are disposed by compositeDisposable.clear() in onDestroy, so
     * subscriptions do not outlive the activity.
     */
    protected fun unsubscribeOnDestroy(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /**
     * The toolbar up arrow behaves the same as the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onUserInteraction() {
        super.onUserInteraction()

        if (isEnableUserActivityWatcher()) {
            userActivityWatcher.onUserInteracted()
        }
    }

    /**
     * Only the language code is stored, for example "km" from a Khmer locale. It is read back in
     * attachBaseContext, so it affects activities attached after the save, and apply() writes to
     * disk asynchronously.
     */
    fun saveLocale(locale: Locale) {
        val prefs = getSharedPreferences("language", Context.MODE_PRIVATE)
        prefs.edit().putString(LANGUAGE_KEY, locale.language).apply()
    }

    override fun attachBaseContext(newBase: Context) {

        val prefs = newBase.getSharedPreferences("language", Context.MODE_PRIVATE)
        // English is used when nothing has been saved yet or the stored value is null.
        val lang = prefs.getString(LANGUAGE_KEY, Locale.ENGLISH.language) ?: Locale.ENGLISH.language

        val locale = Locale(lang)
        // Setting the JVM default as well keeps Locale-dependent formatting in line with the
        // resources.
        Locale.setDefault(locale)
        val config = newBase.resources.configuration
        var context = newBase
        // Above N, super receives the context that createConfigurationContext returns, whose
        // resources use the locale; older releases update newBase's resources in place.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            LocaleList.setDefault(LocaleList(locale))
            config.setLocale(locale)
            context = newBase.createConfigurationContext(config)
        } else {
            @Suppress("DEPRECATION")
            config.locale = locale
            @Suppress("DEPRECATION")
            newBase.resources.updateConfiguration(config, newBase.resources.displayMetrics)
        }
        super.attachBaseContext(context)
    }

    /**
     * The watcher is started only while the access token is still valid, so screens shown after
     * the session has ended do not track activity.
     */
    override fun onResume() {
        super.onResume()

        if (accessTokenRepository.isTokenValid()) {
            userActivityWatcher.init(this)
        }
    }

    fun onError(alert: Alert) {
        dialogHelper.showError(this, alert)
    }

    fun activityEnterFadeInAnimation() {
        overridePendingTransition(
            R.anim.activity_fade_in,
            R.anim.activity_hold
        )
    }

    fun activityExitFadeOutAnimation() {
        overridePendingTransition(
            R.anim.activity_hold,
            R.anim.activity_fade_out
        )
    }

    fun activityEnterUpAnimation() {
        overridePendingTransition(
            R.anim.activity_slide_up,
            R.anim.activity_hold
        )
    }

    fun activityExitDownAnimation() {
        overridePendingTransition(
            R.anim.activity_hold,
            R.anim.activity_slide_down
        )
    }

    /**
     * The new activity slides in from the right while the old one slides out to the left.
     */
    fun activityEnterRightAnimation() {
        overridePendingTransition(
            R.anim.activity_slide_in_right,
            R.anim.activity_slide_out_left
        )
    }

    /**
     * The new activity slides in from the left while the old one slides out to the right.
     */
    fun activityEnterLeftAnimation() {
        overridePendingTransition(
            R.anim.activity_slide_in_left,
            R.anim.activity_slide_out_right
        )
    }

    fun activityExitLeftAnimation() {
        overridePendingTransition(
            R.anim.activity_slide_in_left,
            R.anim.activity_slide_out_right
        )
    }

    /**
     * The key for the language code in the "language" preferences file, shared by saveLocale and
     * attachBaseContext.
     */
    companion object {
        private const val LANGUAGE_KEY = "language_key"
    }
}
