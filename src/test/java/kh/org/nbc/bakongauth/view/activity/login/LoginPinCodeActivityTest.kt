/*
 * Exercises the PIN login screen against the server from AppHost.startServer. It covers where a
 * correct PIN leads: main, empty main or maintenance, depending on linking and server settings. It
 * also covers the wrong-PIN message and the timed lock, which must survive a relaunch of the app.
 * Further tests cover the dot left when a digit is deleted mid-animation and the wiping of an
 * account that now belongs to another device. The last ones cover the permanent lock with its
 * route to forgot PIN, and switching account with a server-side sign-out.
 */
package kh.org.nbc.bakongauth.view.activity.login

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import kh.org.nbc.bakongauth.AppHost
import kh.org.nbc.bakongauth.AppHost.shown
import kh.org.nbc.bakongauth.AppHost.tap
import kh.org.nbc.bakongauth.AppHost.text
import kh.org.nbc.bakongauth.SignedInDevice.PIN
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.SignedInDevice.lockForGood
import kh.org.nbc.bakongauth.SignedInDevice.loginFromDevice
import kh.org.nbc.bakongauth.SignedInDevice.logIn
import kh.org.nbc.bakongauth.repository.AccountRepositoryImpl
import kh.org.nbc.bakongauth.SignedInDevice.secureStorage
import kh.org.nbc.bakongauth.SignedInDevice.signedInDevice
import kh.org.nbc.bakongauth.SignedInDevice.submit
import kh.org.nbc.bakongauth.view.activity.forgot_pin.ConfirmProviderActivity
import kh.org.nbc.bakongauth.view.activity.main.EmptyMainActivity
import kh.org.nbc.bakongauth.view.activity.main.MainActivity
import kh.org.nbc.bakongauth.view.activity.registration.RegistrationActivity
import kh.org.nbc.bakongauth.view.activity.under_maintenance.AppUnderMaintenanceActivity
import kh.org.nbc.bakongauth.view.dialog.AlertDialogInformation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import server.AuthService

/** The PIN screen: log in, the wrong-PIN locks, and switching account. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
// Instrumenting "server" puts the server stand-in on the app's clock, so its minute's PIN lock runs
// out under AppHost.idleFor.
@Config(instrumentedPackages = ["server"])
class LoginPinCodeActivityTest {

    private val server = AppHost.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun linkedAccountOpensMain() {
        // linked = true signs in a linked account, which sends the login to MainActivity instead
        // of EmptyMainActivity.
        server.signedInDevice(linked = true)
        assertEquals(MainActivity::class.java, logIn().javaClass)
    }

    @Test
    fun unlinkedAccountOpensEmptyMain() {
        server.signedInDevice()
        assertEquals(EmptyMainActivity::class.java, logIn().javaClass)
    }

    @Test
    fun serverInMaintenanceOpensTheMaintenanceScreen() {
        server.signedInDevice()
        // Set after the device is signed in, so only the login's destination is affected by the
        // maintenance flag.
        server.service().changeSettings(JsonObject().apply { addProperty("maintenanceMode", true) })
        assertEquals(AppUnderMaintenanceActivity::class.java, logIn().javaClass)
    }

    @Test
    fun wrongPinsShowTheMessageThenALockThatSurvivesARestart() {
        server.signedInDevice()
        val pin = AppHost.launch() as LoginPinCodeActivity
        // The first wrong PIN shows only the wrong-PIN message.
        pin.submit("000000")
        assertEquals(pin.getString(R.string.wrong_pin_code), pin.text(R.id.pinCodeMessageTextView))
        // The second and third wrong PINs in a row bring the lock, and the message becomes locked
        // for 1 minute.
        pin.submit("000000")
        pin.submit("000000")
        assertEquals(pin.getString(R.string.locked_for_minutes, "1"), pin.text(R.id.pinCodeMessageTextView))

        // After 30.5 s of the 60 s lock, the app is closed and relaunched from its launcher
        // intent. The time left must then come from stored state, not from the old screen.
        AppHost.idleFor(30_500)
        pin.finish()
        AppHost.start(pin.packageManager.getLaunchIntentForPackage(pin.packageName)!!)
        val again = AppHost.startNext() as LoginPinCodeActivity
        // About 29.5 s remain (60 - 30.5), shown as 29.
        assertEquals(pin.getString(R.string.locked_for_seconds, "29"), again.text(R.id.pinCodeMessageTextView))
        // Another 31 s passes the lock's end (30.5 + 31 = 61.5 s), so the message is cleared.
        AppHost.idleFor(31_000)
        assertEquals("", again.text(R.id.pinCodeMessageTextView))
    }

    @Test
    fun digitTakenBackDuringItsPulseLeavesTheDotEmpty() {
        server.signedInDevice()
        val pin = AppHost.launch() as LoginPinCodeActivity
        pin.tap(R.id.inputNumber1)
        AppHost.idleFor(400)
        // Both taps land while the second dot's pulse still runs.
        pin.findViewById<View>(R.id.inputNumber2).performClick()
        pin.findViewById<View>(R.id.inputNumberBackpress).performClick()
        // Long enough for any pulse to finish, so the dot's final background is what gets checked.
        AppHost.idleFor(1000)

        // Index 1 is the second dot, the one the deleted digit had filled.
        val dot = pin.findViewById<ViewGroup>(R.id.indicatorDots).getChildAt(1)
        // Compared by constant state, because getDrawable returns a new Drawable instance on each
        // call.
        assertEquals(pin.getDrawable(R.drawable.pin_code_empty_circle)!!.constantState, dot.background.constantState)
    }

    @Test
    fun accountNowOnAnotherDeviceIsWipedHereAfterItsDialog() {
        server.signedInDevice()
        // Changes the stored device id, so this device no longer matches the account's.
        secureStorage().save("device_id", "this-device")
        val pin = AppHost.launch() as LoginPinCodeActivity
        pin.submit(PIN)

        pin.shown<AlertDialogInformation>().binding.okayButton.performClick()
        var screen = AppHost.startNext()
        // Follows each started screen until next() returns null and break exits, which leaves
        // screen as the last one reached.
        while (true) screen = AppHost.start(AppHost.next() ?: break)
        assertEquals(RegistrationActivity::class.java, screen.javaClass)
        // The wipe also removes the sign-in from secure storage.
        assertFalse(AccountRepositoryImpl(secureStorage()).isAccountAlreadySignIn())
    }

    @Test
    fun secondLockIsPermanentAndItsSheetLeadsToForgotPin() {
        server.signedInDevice()
        val pin = AppHost.launch() as LoginPinCodeActivity
        // The second lock is the permanent one, and lockForGood brings the screen to it.
        pin.lockForGood()

        // The lock sheet is read as the latest dialog, and its title view carries the
        // permanent-lock text.
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(pin.getString(R.string.account_permanently_locked),
            sheet.findViewById<TextView>(R.id.switchAccountTitleTextView).text.toString())
        sheet.findViewById<View>(R.id.switchAccountButton).performClick()
        assertEquals(ConfirmProviderActivity::class.java, AppHost.startNext().javaClass)
    }

    @Test
    fun switchAccountSignsOutWipesTheAppAndReturnsToRegistration() {
        server.signedInDevice()
        val pin = AppHost.launch() as LoginPinCodeActivity
        pin.findViewById<View>(R.id.ll_switch_account).performClick()
        // Confirms the switch on the dialog that the switch-account row opened.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.switchAccountButton).performClick()

        // The first screen started after the switch is skipped, because registration is the one
        // after it.
        AppHost.startNext()
        assertEquals(RegistrationActivity::class.java, AppHost.startNext().javaClass)
        assertFalse(AccountRepositoryImpl(secureStorage()).isAccountAlreadySignIn())
        // Signed out on the server: the device no longer holds the account.
        assertThrows(AuthService.Failure::class.java) { server.loginFromDevice(PIN) }
    }
}
