package kh.org.nbc.bakongauth

import android.app.Activity
import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.AuthServer

/**
 * The host's part of starting the app, which Robolectric leaves out, and the server stand-in that
 * the app is pointed at.
 */
object AppHost {

    /** Starts the server stand-in in this JVM and points AppBuildConfig.baseUrl at it. */
    fun startServer(): AuthServer = AuthServer(0).also { System.setProperty("app.baseUrl", it.baseUrl()) }

    /**
     * Starts the app as Android does: the manifest's start-up provider, then the launcher intent.
     * Each screen that a screen starts is started in turn; the one showing at the end is returned.
     */
    fun launch(): Activity {
        val application = RuntimeEnvironment.getApplication()
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${application.packageName}.androidx-startup")
        var intent = application.packageManager.getLaunchIntentForPackage(application.packageName)
        var showing: Activity? = null
        repeat(MAX_SCREENS) {
            intent ?: return showing!!
            showing = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
                .setup().get()
            intent = next()
        }
        return showing!!
    }

    private const val MAX_SCREENS = 5

    /** The next screen started, once the main thread and the app's background work have settled. */
    fun next(timeoutMs: Long = 3000) = waitFor(timeoutMs) { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }

    /** Runs the main thread until the value is there, or the time is up. */
    fun <T> waitFor(timeoutMs: Long = 5000, value: () -> T?): T? {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }
}
