/*
 * Sets up the application: it builds the dependency graph on first use, and at process start it
 * installs Firebase App Check with Play Integrity, console and disk logging, and the
 * foreground-activity tracker. Activities reach the graph through appComponent to inject
 * themselves.
 */
package kh.org.nbc.bakongauth.view

import android.app.Application

import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

import kh.org.nbc.bakongauth.data.logger.DiskLoggerAdapter
import kh.org.nbc.bakongauth.data.logger.LoggerAdapter
import kh.org.nbc.bakongauth.di.component.AppComponent
import kh.org.nbc.bakongauth.di.component.DaggerAppComponent
import kh.org.nbc.bakongauth.utils.android.ForegroundCheckerLifecycleCallbacks

class BakongAuthApplication: Application() {

    /**
     * Built lazily on first access, so the graph is created once per process from the application
     * context.
     */
    val appComponent: AppComponent by lazy {
        DaggerAppComponent.factory()
            .create(applicationContext)
    }

    companion object {
        private const val TAG = "BAKONG"
    }

    override fun onCreate() {
        super.onCreate()

        initAppCheck()

        initLogger()

        registerActivityLifecycleCallbacks(ForegroundCheckerLifecycleCallbacks)
    }

    private fun initAppCheck() {
        FirebaseApp.initializeApp(this)
        FirebaseAppCheck.getInstance().installAppCheckProviderFactory(
            PlayIntegrityAppCheckProviderFactory.getInstance()
        )
    }

    private fun initLogger() {
        val formatStrategy = PrettyFormatStrategy.newBuilder()
            .tag(TAG)
            .build()

        Logger.addLogAdapter(LoggerAdapter(formatStrategy))
        // Both adapters stay registered, so each Logger call is offered to the console adapter and
        // the disk adapter.
        Logger.addLogAdapter(DiskLoggerAdapter())
    }
}
