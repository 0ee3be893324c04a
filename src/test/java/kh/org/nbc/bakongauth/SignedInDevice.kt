package kh.org.nbc.bakongauth

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricPrompt
import android.hardware.fingerprint.FingerprintManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.squareup.picasso.PicassoProvider
import kh.org.nbc.bakongauth.AppHost.enterPin
import kh.org.nbc.bakongauth.AppHost.lastCode
import kh.org.nbc.bakongauth.AppHost.registerPhoneAccount
import kh.org.nbc.bakongauth.AppHost.tap
import kh.org.nbc.bakongauth.AppHost.type
import kh.org.nbc.bakongauth.data.storage.PreferencesStorage
import kh.org.nbc.bakongauth.data.storage.PreferencesStorageProfile
import kh.org.nbc.bakongauth.data.storage.SecureCipherImpl
import kh.org.nbc.bakongauth.data.storage.SecureStorageImpl
import kh.org.nbc.bakongauth.repository.AccountRepositoryImpl
import kh.org.nbc.bakongauth.repository.OnBoardingRepositoryImpl
import kh.org.nbc.bakongauth.repository.PinCodeRepositoryImpl
import kh.org.nbc.bakongauth.service.BakongAuthMessagingService
import kh.org.nbc.bakongauth.view.activity.login.LoginPinCodeActivity
import kh.org.nbc.bakongauth.view.activity.main.EmptyMainActivity
import kh.org.nbc.bakongauth.view.activity.main.MainActivity
import kh.org.nbc.bakongauth.view.activity.scan.ScanQrActivity
import kh.org.nbc.bakongauth.view.custom_view.LastActivitiesComponent
import java.security.MessageDigest
import net.i2p.crypto.eddsa.spec.EdDSANamedCurveTable
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowFingerprintManager
import server.AuthServer

/**
 * An account signed in on this device through the app's screens, and the camera's part in
 * scanning: what the jobs that start on the home screens need. Or such an account stored as
 * signing in stores it, and its PIN screen: what the PIN screen's jobs need.
 */
object SignedInDevice {

    /**
     * The number carries the 855 prefix. Sign-in types it without the prefix.
     */
    const val PHONE = "85512345678"
    const val NAME = "Sokha"
    /**
     * Typed twice on the new PIN screen, and stored as the PIN by signedInDevice.
     */
    const val PIN = "111111"

    /** The server's account signed in here through sign-in, the SMS code and a new PIN. */
    fun emptyHome(server: AuthServer): EmptyMainActivity {
        server.registerPhoneAccount(PHONE, NAME, "000000")
        // Onboarding is marked seen so the launch intent opens registration instead of the slides.
        OnBoardingRepositoryImpl(SecureStorageImpl(PreferencesStorage(application()), SecureCipherImpl(application())))
            .rememberOnBoardingEntered()
        AppHost.boot()
        // What Android does at start and Robolectric leaves out: the manifest's Picasso provider.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "${application().packageName}.com.squareup.picasso")
        // The object outlives a test, so screens kept from an earlier call are dropped before this
        // launch.
        task.clear()
        show(application().packageManager.getLaunchIntentForPackage(application().packageName)!!)
        // On registration, sign in to the server's existing account instead of registering.
        showNext().tap(R.id.signInTextView)
        val signIn = showNext()
        signIn.type(R.id.phoneNumberEdittextView, PHONE.removePrefix("855"))
        signIn.tap(R.id.signInButton)
        val otp = showNext()
        // The code the server last issued for this phone is read back in place of the SMS.
        otp.type(R.id.fakeEditText, server.lastCode(PHONE))
        val pin = showNext()
        // The PIN is entered once to choose it and once to confirm it.
        pin.enterPin(PIN)
        pin.enterPin(PIN)
        // The cast fails the run if the PIN leads to any other screen.
        return showNext() as EmptyMainActivity
    }

    /** The screens of the app's task, oldest first. */
    private val task = mutableListOf<ActivityController<out Activity>>()

    private fun application() = RuntimeEnvironment.getApplication()

    /**
     * Starts the screen as Android does, which Robolectric leaves to the run: a screen started
     * in a cleared task ends the screens before it.
     */
    private fun show(intent: Intent): ActivityController<out Activity> {
        // Robolectric ignores this flag, so each earlier screen is paused, stopped and destroyed
        // here as Android would end it.
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            task.forEach { it.pause().stop().destroy() }
            task.clear()
        }
        // The intent must name its component. An implicit intent throws here.
        val screen = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // setup() runs create, start, post-create, resume and visible, so the screen is ready for
        // taps.
        return Robolectric.buildActivity(screen, intent).setup().also { task += it }
    }

    /**
     * No started intent means the step before did not move on.
     */
    private fun showNext(): Activity = show(AppHost.next() ?: throw AssertionError("No screen was started")).get()

    /** The scanner the screen opened for its result, with the camera allowed; and its intent. */
    fun openScanner(): Pair<ScanQrActivity, Intent> {
        // Granted before the scanner screen is set up, so it runs with the camera permission held.
        shadowOf(application()).grantPermissions(Manifest.permission.CAMERA)
        val intent = AppHost.next() ?: throw AssertionError("The scanner was not opened")
        return show(intent).get() as ScanQrActivity to intent
    }

    /** The camera reads the QR text: the scanner's decode callback gets it. */
    fun ScanQrActivity.scan(text: String) {
        val barcodeView = findViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scanner).barcodeView
        // The field is private. Reading it reaches the callback the screen gave the view, with no
        // camera frame involved.
        val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }
            .get(barcodeView) as BarcodeCallback
        // The result has no source image or points, only the text and the QR format.
        callback.barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))
    }

    /** The information dialog showing, once it is there. */
    fun dialog(): Dialog = AppHost.waitFor(10000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        ?: throw AssertionError("No dialog is showing")

    fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The scanner's result handed back to the screen that opened it. */
    fun Activity.receive(scanner: Activity, intent: Intent) =
        shadowOf(this).receiveResult(intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)

    /** The push service delivers a message with these data pairs to the app's messaging service. */
    fun push(data: Map<String, Any?>) {
        val intent = Intent(application(), BakongAuthMessagingService::class.java)
        // Each value is sent as its string. A null value becomes the text "null".
        data.forEach { (key, value) -> intent.putExtra(key, value.toString()) }
        // Runs onStartCommand with no flags and start id 1.
        Robolectric.buildService(BakongAuthMessagingService::class.java, intent).create().startCommand(0, 1)
    }

    /** The rows of recent activity on the home screen, each a LastActivitiesComponent: its title. */
    fun MainActivity.activities(): List<String> =
        findViewById<ViewGroup?>(R.id.lastActivitiesViewHolder)?.children?.map {
            (it as LastActivitiesComponent).findViewById<TextView>(R.id.titleTextView).text.toString()
        }?.toList().orEmpty()

    /**
     * The signed-in account activated by a merchant's QR code, through the empty home, the scanner
     * and the company owner screen: the home screen, which the caller can pause and resume.
     */
    fun home(server: AuthServer, alias: String = "Sokha_Shop"): ActivityController<MainActivity> {
        val empty = emptyHome(server)
        empty.tap(R.id.activateNowButton)
        val (scanner, intent) = openScanner()
        // The server issues an activation code for SHOP1, and the camera reads it as the scanner's
        // text.
        scanner.scan(server.service().issueActivation("SHOP1"))
        dialog().findViewById<TextView>(R.id.okayButton).performClick()
        // Robolectric does not return results by itself. The scanner's code and intent are handed
        // to the empty home here.
        empty.receive(scanner, intent)
        val owner = showNext()
        owner.type(R.id.merchantAliasKeyEditText, alias)
        owner.tap(R.id.saveButton)
        // The controller is returned instead of the screen so the caller can pause and resume it.
        @Suppress("UNCHECKED_CAST")
        return show(AppHost.next()!!) as ActivityController<MainActivity>
    }

    /** The app's secure storage, as the app's classes keep it. */
    fun secureStorage() = application().let { SecureStorageImpl(PreferencesStorage(it), SecureCipherImpl(it)) }

    /** The app's secure profile storage, as the app reads it. */
    fun profile() = application().let { SecureStorageImpl(PreferencesStorageProfile(it), SecureCipherImpl(it)) }

    /** The screen that the activity started for a result, started; its result is handed back. */
    fun <T : Activity> FragmentActivity.forResult(screen: (Activity) -> Unit): T {
        // The same intent is both started and used as the request the result answers.
        val intent = AppHost.next()!!
        val started = AppHost.start(intent)
        screen(started)
        // Robolectric does not deliver the result itself. The started screen's code and data go
        // back under that request.
        shadowOf(this).receiveResult(intent, shadowOf(started).resultCode, shadowOf(started).resultIntent)
        // This gives the result's handling time to run before the caller checks.
        AppHost.idleFor(200)
        @Suppress("UNCHECKED_CAST")
        return started as T
    }

    /** A fingerprint sensor with one enrolled finger. */
    fun enrolFinger() {
        shadowOf(application().packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        Shadow.extract<ShadowFingerprintManager>(application().getSystemService(FingerprintManager::class.java)).setDefaultFingerprints(1)
    }

    /** The user touches the sensor, or cancels, when the biometric prompt shows. */
    fun passPrompt(cancel: Boolean = false) {
        // This lets the screen reach its prompt before the wait for it begins.
        AppHost.idleFor(200)
        // If no prompt ever shows, the !! ends the test here.
        AppHost.waitFor { ShadowBiometricPrompt.getCurrentPrompt() }!!
        if (cancel) {
            ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled")
        } else {
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        }
        AppHost.idleFor(200)
    }

    /**
     * A phone account on the server (AppHost's registerPhoneAccount) and, on this device, what signing
     * in to it stores, with the device id that the account was made with. A linked account has a
     * device key registered through a merchant's activation code.
     */
    fun AuthServer.signedInDevice(linked: Boolean = false) {
        // Registered with PIN, so loginFromDevice(PIN) succeeds.
        registerPhoneAccount(PHONE, NAME, PIN)
        val storage = secureStorage()
        OnBoardingRepositoryImpl(storage).rememberOnBoardingEntered()
        AccountRepositoryImpl(storage).run {
            rememberAccount()
            saveUsername(PHONE)
            saveFullName(NAME)
            saveProviderType("PHONE")
        }
        PinCodeRepositoryImpl(storage).savePinCode(PIN)
        // This is the device id loginFromDevice sends, so both sides agree on the account's
        // device.
        storage.save("device_id", "other-device")
        if (linked) {
            // A real login is made for its access token, which authorises the key registration.
            val login = loginFromDevice(PIN).data as Map<*, *>
            // This is the hex of the Ed25519 base point's encoding: a fixed 32-byte key, the same
            // every run.
            val publicKey = EdDSANamedCurveTable.getByName("Ed25519").b.toByteArray().joinToString("") { "%02x".format(it) }
            service().registerKey(json("qrContent" to service().issueActivation("P1"), "publicKey" to publicKey),
                "Bearer ${login["accessToken"]}")
        }
    }

    /** What the app sends for the PIN: the hex of its SHA-256. */
    private fun pinHash(pin: String) = MessageDigest.getInstance("SHA-256").digest(pin.toByteArray()).joinToString("") { "%02x".format(it) }

    /** The server's answer to a login from this device with the PIN. */
    fun AuthServer.loginFromDevice(pin: String) =
        service().login(json("username" to PHONE, "deviceId" to "other-device", "pincodeHash" to pinHash(pin)))

    /** The app launched to its PIN screen, and the screen that the PIN opens. */
    fun logIn(): Activity {
        // launch() reaches the PIN screen only because signedInDevice stored an account.
        AppHost.launch().enterPin(PIN)
        return AppHost.startNext()
    }

    /** Types the PIN and waits for the server's answer. */
    fun LoginPinCodeActivity.submit(pin: String) {
        enterPin(pin)
        // waitFor stops on a non-null value, so a visible progress bar maps to null and keeps it
        // waiting.
        AppHost.waitFor { if (findViewById<View>(R.id.progressBar).visibility == View.VISIBLE) null else true }
    }

    /**
     * Wrong PINs until the server locks the account for good: three, the minute's lock, three more.
     * The server's clock must be the app's (the test's Config instruments package "server").
     */
    fun LoginPinCodeActivity.lockForGood() {
        // Three wrong PINs set the minute's lock.
        repeat(3) { submit("000000") }
        // Idling just past the minute ends that lock on the clock the app and server share.
        AppHost.idleFor(62_000)
        // Three more wrong PINs after the lock lock the account for good.
        repeat(3) { submit("000000") }
    }

    private fun json(vararg pairs: Pair<String, Any?>) = Gson().toJsonTree(mapOf(*pairs)).asJsonObject
}
