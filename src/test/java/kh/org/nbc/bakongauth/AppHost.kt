package kh.org.nbc.bakongauth

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import kh.org.nbc.bakongauth.data.storage.PreferencesStorage
import kh.org.nbc.bakongauth.data.storage.SecureCipherImpl
import kh.org.nbc.bakongauth.data.storage.SecureStorageImpl
import kh.org.nbc.bakongauth.repository.OnBoardingRepositoryImpl
import java.security.MessageDigest
import java.time.Duration
import java.time.Instant
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity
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
        // boot() runs before the launcher intent is resolved, so WorkManager is set up before the
        // first screen is created.
        val application = boot()
        var intent = application.packageManager.getLaunchIntentForPackage(application.packageName)
        var showing: Activity? = null
        // At most MAX_SCREENS screens are followed. If the package has no launcher intent, showing
        // is still null and !! throws.
        repeat(MAX_SCREENS) {
            intent ?: return showing!!
            showing = start(intent!!)
            // Null from next() ends the chain on the next pass, and the screen now showing is
            // returned.
            intent = next()
        }
        // Reached after MAX_SCREENS starts. A further screen that the last one asked for is left
        // unstarted.
        return showing!!
    }

    /**
     * What Android does before any screen: the manifest's start-up provider, which initialises
     * WorkManager. The start-up state of an earlier app in this JVM is let go first, and the
     * FileProvider's folders, which were the earlier app's.
     */
    fun boot(): Application {
        val application = RuntimeEnvironment.getApplication()
        // The app's clock is Robolectric's; it starts at today's date, as a phone's does.
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli())
        // WorkManager's instances are kept in statics that outlive one test's application. Both
        // are cleared so the start-up provider builds one afresh. These fields are private to the
        // library, so a rename makes getDeclaredField throw NoSuchFieldException.
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        // AppInitializer is a singleton that remembers which initialisers ran. It is cleared so
        // the provider below runs them again for this application.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // The authority is the package name plus ".androidx-startup", the form the library's
        // manifest entry uses.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${application.packageName}.androidx-startup")
        return application
    }

    /** The app started after its onboarding was seen and with no account: the registration screen. */
    fun launchRegistration(): Activity {
        val application = RuntimeEnvironment.getApplication()
        // The flag is written through the app's own storage classes before launch(), so the
        // start-up screens find it already set.
        OnBoardingRepositoryImpl(SecureStorageImpl(PreferencesStorage(application), SecureCipherImpl(application)))
            .rememberOnBoardingEntered()
        return launch()
    }

    /** Creates, starts and resumes the screen the intent names, as the system would. */
    fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** The screen that the app starts next, started. */
    fun startNext(): Activity = start(next() ?: throw AssertionError("No screen was started"))

    /** The six-digit code of the last SMS that the server stand-in sent to the phone. */
    fun AuthServer.lastCode(phone: String): String {
        // The newest SMS to that phone. last throws NoSuchElementException if none was sent.
        val sms = service().outbox().last { it["phone"] == phone }
        // Takes the first run of six digits in the text. A text with none makes !! throw.
        return Regex("\\d{6}").find(sms["text"] as String)!!.value
    }

    /** A phone account made on the server stand-in as another device would make it. */
    fun AuthServer.registerPhoneAccount(phone: String, fullname: String, pin: String) {
        // The code is read back from the server's outbox, so the OTP is verified without a real
        // SMS.
        val sent = service().sendOtp(json("phone" to phone)).data as Map<*, *>
        service().verifyOtp(json("requestId" to sent["requestId"], "code" to lastCode(phone)))
        // Two lowercase hex digits per byte, so a byte of -1 gives "ff" and the 32-byte digest
        // gives 64 characters.
        val pinHash = MessageDigest.getInstance("SHA-256").digest(pin.toByteArray()).joinToString("") { "%02x".format(it) }
        service().register(json("username" to phone, "provider" to "PHONE", "fullname" to fullname,
            "pincodeHash" to pinHash, "deviceId" to "other-device", "otpRequestId" to sent["requestId"]))
    }

    private fun json(vararg pairs: Pair<String, Any?>) = Gson().toJsonTree(mapOf(*pairs)).asJsonObject

    /** Lets the main thread's clock run on, as time passing would. */
    fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    fun Activity.tap(id: Int) {
        findViewById<View>(id).performClick()
        // The main looper is idled so that whatever the click posted has run before the next step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types the PIN on the screen's numeric keyboard, waiting for each dot to fill. */
    fun Activity.enterPin(pin: String) = pin.forEach {
        // Keys are found by name: digit 7 taps the view with id inputNumber7. A name with no such
        // id resolves to 0, and the tap then finds no view.
        tap(resources.getIdentifier("inputNumber$it", "id", packageName))
        // 400 ms of looper time per digit, so a six-digit PIN advances the screen's clock by 2400
        // ms.
        idleFor(400)
    }

    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * The longest chain of screens launch() follows from the launcher intent.
     */
    private const val MAX_SCREENS = 5

    /** The next screen started, once the main thread and the app's background work have settled. */
    fun next(timeoutMs: Long = 3000) = waitFor(timeoutMs) { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }

    /** The screen that recreate() made in this one's place, as turning the phone makes it. */
    fun Activity.remade(): Activity = (ShadowActivity::class.java.getDeclaredField("controller")
        .apply { isAccessible = true }.get(Shadow.extract(this)) as ActivityController<*>).get()

    /** The dialog or sheet of this type that the screen shows, once it is there. */
    inline fun <reified T : Fragment> FragmentActivity.shown(): T =
        waitFor { supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull() }
            ?: throw AssertionError("No ${T::class.java.simpleName} is showing")

    /**
     * Runs the main thread until the value is there, or the time is up. The time is counted in
     * steps, because the app's clock is Robolectric's.
     */
    fun <T> waitFor(timeoutMs: Long = 5000, value: () -> T?): T? {
        // Steps are timeoutMs / STEP_MS: the 5000 ms default gives 250 rounds of idle, check and
        // sleep. A timeout under 20 ms gives no rounds and returns null unchecked.
        repeat((timeoutMs / STEP_MS).toInt()) {
            shadowOf(Looper.getMainLooper()).idle()
            // Checked after idling, so work already queued on the main thread counts before the
            // value is judged missing.
            value()?.let { return it }
            // Real time passes so background threads can finish. Robolectric's clock does not move
            // with it.
            Thread.sleep(STEP_MS)
        }
        return null
    }

    private const val STEP_MS = 20L
}
