/*
 * Drives the forgot-PIN-by-phone flow against the server from AppHost.startServer. One test
 * permanently locks the PIN screen and follows the lock sheet's button to the phone-confirm
 * screen. It enters the account's local digits, types the code the server last sent to that phone,
 * and sets a new PIN. It then checks that the permanent-lock flag is cleared in the app's storage
 * and that the server accepts the new PIN. The other test types a different number and expects a
 * wrong-number sheet, no next screen and the server's outbox still at one entry.
 */
package kh.org.nbc.bakongauth.view.activity.forgot_pin

import android.view.View
import kh.org.nbc.bakongauth.AppHost
import kh.org.nbc.bakongauth.AppHost.enterPin
import kh.org.nbc.bakongauth.AppHost.lastCode
import kh.org.nbc.bakongauth.AppHost.tap
import kh.org.nbc.bakongauth.AppHost.type
import kh.org.nbc.bakongauth.AppHost.shown
import kh.org.nbc.bakongauth.SignedInDevice.PHONE
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.data.storage.PreferencesStorageProfile
import kh.org.nbc.bakongauth.data.storage.SecureCipherImpl
import kh.org.nbc.bakongauth.data.storage.SecureStorageProfileImpl
import kh.org.nbc.bakongauth.SignedInDevice.lockForGood
import kh.org.nbc.bakongauth.SignedInDevice.loginFromDevice
import kh.org.nbc.bakongauth.repository.ProfileRepositoryImpl
import kh.org.nbc.bakongauth.SignedInDevice.signedInDevice
import kh.org.nbc.bakongauth.view.activity.login.LoginPinCodeActivity
import kh.org.nbc.bakongauth.view.activity.login.PhoneVerificationActivity
import kh.org.nbc.bakongauth.view.activity.main.EmptyMainActivity
import kh.org.nbc.bakongauth.view.activity.pincode.NewPinCodeActivity
import kh.org.nbc.bakongauth.view.custom_view.DynamicBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog

/** Forgot PIN by phone: the account's number, its code, and a new PIN. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
// Instrumenting "server" puts the server stand-in on the app's clock, so its minute's PIN lock runs
// out under AppHost.idleFor.
@Config(instrumentedPackages = ["server"])
class ConfirmProviderActivityTest {

    private val server = AppHost.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun newPinByPhoneLogsInAndClearsThePermanentLock() {
        server.signedInDevice()
        (AppHost.launch() as LoginPinCodeActivity).lockForGood()
        // The permanent-lock sheet is reached as the latest shown dialog, and its button leads
        // into forgot PIN.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.switchAccountButton).performClick()

        val confirm = AppHost.startNext() as ConfirmProviderActivity
        // The local digits of the account's number, without the country prefix.
        confirm.type(R.id.phoneNumberEdittextView, "12345678")
        confirm.tap(R.id.confirmButton)
        val otp = AppHost.startNext() as PhoneVerificationActivity
        otp.type(R.id.fakeEditText, server.lastCode(PHONE))
        val pin = AppHost.startNext() as NewPinCodeActivity
        // The new PIN is entered twice, once to set it and once to confirm it.
        pin.enterPin("222222")
        pin.enterPin("222222")

        assertEquals(EmptyMainActivity::class.java, AppHost.startNext().javaClass)
        val context = RuntimeEnvironment.getApplication()
        val profile = PreferencesStorageProfile(context)
        // Reads the permanent-lock flag straight from preferences and secure storage on the test
        // application context, so the check does not depend on any screen.
        assertFalse(ProfileRepositoryImpl(SecureStorageProfileImpl(profile, SecureCipherImpl(context)), profile).getFlagForPermanentLocked())
        // A successful login from the device with the new PIN is the last assertion, since this
        // call throws when the server refuses.
        server.loginFromDevice("222222")
    }

    @Test
    fun numberThatIsNotTheAccountsIsRefused() {
        server.signedInDevice()
        AppHost.launch().tap(R.id.ll_forgot_pincode)
        val confirm = AppHost.startNext() as ConfirmProviderActivity
        confirm.type(R.id.phoneNumberEdittextView, "87654321")
        confirm.tap(R.id.confirmButton)

        val sheet = confirm.shown<DynamicBottomSheet>()
        assertEquals(confirm.getString(R.string.wrong_phone_number), sheet.title)
        // No next screen is started after the refusal.
        assertNull(AppHost.next(1000))
        // Still one message in the outbox, so refusing the number sent no new code.
        assertEquals(1, server.service().outbox().size)
    }
}
