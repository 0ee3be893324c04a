/*
 * Drives registration end to end against a test server that is started for each test and stopped
 * in the @After. One test walks from phone number through one-time code, display name and PIN to
 * the empty home, then checks the stored account, token and PIN. Another checks that a number
 * already on the server offers sign-in. A third checks the phone field's rules. secureStorage,
 * built over the application context, reads what the flow stored once it ends.
 */
package kh.org.nbc.bakongauth.view.activity.registration

import android.widget.Button
import kh.org.nbc.bakongauth.AppHost
import kh.org.nbc.bakongauth.AppHost.enterPin
import kh.org.nbc.bakongauth.AppHost.lastCode
import kh.org.nbc.bakongauth.AppHost.registerPhoneAccount
import kh.org.nbc.bakongauth.AppHost.tap
import kh.org.nbc.bakongauth.AppHost.text
import kh.org.nbc.bakongauth.AppHost.type
import kh.org.nbc.bakongauth.AppHost.shown
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.data.model.ActionType
import kh.org.nbc.bakongauth.data.model.UserInfo
import kh.org.nbc.bakongauth.data.storage.PreferencesStorage
import kh.org.nbc.bakongauth.data.storage.SecureCipherImpl
import kh.org.nbc.bakongauth.data.storage.SecureStorageImpl
import kh.org.nbc.bakongauth.repository.AccessTokenRepositoryImpl
import kh.org.nbc.bakongauth.repository.AccountRepositoryImpl
import kh.org.nbc.bakongauth.repository.PinCodeRepositoryImpl
import kh.org.nbc.bakongauth.view.activity.login.LoginPinCodeActivity
import kh.org.nbc.bakongauth.view.activity.login.PhoneVerificationActivity
import kh.org.nbc.bakongauth.view.activity.main.EmptyMainActivity
import kh.org.nbc.bakongauth.view.activity.pincode.NewPinCodeActivity
import kh.org.nbc.bakongauth.view.activity.work.TokenRefresherRepositoryImpl
import kh.org.nbc.bakongauth.view.dialog.DialogTwoButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class RegistrationActivityTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own server and no server
     * state carries over between tests.
     */
    private val server = AppHost.startServer()
    private val secureStorage = RuntimeEnvironment.getApplication().let { SecureStorageImpl(PreferencesStorage(it), SecureCipherImpl(it)) }

    @After
    fun stop() = server.stop()

    private fun registration() = AppHost.launchRegistration() as RegistrationActivity

    @Test
    fun newPhoneNumberRegistersAndLandsOnTheEmptyHome() {
        val registration = registration()
        // The user types eight digits without the leading zero. The server then knows the account
        // as 85512345678, with the prefix added.
        registration.type(R.id.phoneNumberEdittextView, "12345678")
        registration.tap(R.id.registerButton)

        val otp = AppHost.startNext() as PhoneVerificationActivity
        // The code screen first reports a 60-second expiry, formatted into expired_message.
        assertEquals(otp.getString(R.string.expired_message, "60"), otp.text(R.id.expiredMessageTextView))
        // The code is read back from the server's record for the full number and typed into
        // fakeEditText.
        otp.type(R.id.fakeEditText, server.lastCode("85512345678"))

        val displayName = AppHost.startNext() as DisplayNameActivity
        displayName.type(R.id.displayNameEdittextView, "Sokha")
        displayName.tap(R.id.nextButton)

        val pin = AppHost.startNext() as NewPinCodeActivity
        pin.enterPin("123456")
        // The same PIN is entered twice: once to set it and once to confirm it.
        pin.enterPin("123456")

        val home = AppHost.startNext() as EmptyMainActivity
        // The name appears only after the home loads it. ifEmpty turns an empty text into null, so
        // waitFor sees nothing yet until the name is shown.
        assertEquals("Sokha", AppHost.waitFor { home.text(R.id.usernameTextView).ifEmpty { null } })
        val account = AccountRepositoryImpl(secureStorage)
        assertTrue(account.isAccountAlreadySignIn())
        assertEquals("85512345678", account.getUserName())
        // The stored token is expected to have its Bearer prefix already attached.
        assertTrue(secureStorage.retrieveString("TOKEN KEY")!!.startsWith("Bearer "))
        assertTrue(AccessTokenRepositoryImpl(secureStorage, PreferencesStorage(home), TokenRefresherRepositoryImpl()).isTokenValid())
        assertTrue(PinCodeRepositoryImpl(secureStorage).isCorrectPinCode("123456"))
        // After registration, a fresh launch is expected to open the PIN login rather than
        // registration.
        assertEquals(LoginPinCodeActivity::class.java, AppHost.launch().javaClass)
    }

    @Test
    fun registeredNumberOffersSignIn() {
        // The account exists on the server before the screen opens, so typing 87654321 hits a
        // number that is already registered.
        server.registerPhoneAccount("85587654321", "Dara", "111111")
        val registration = registration()
        registration.type(R.id.phoneNumberEdittextView, "87654321")
        registration.tap(R.id.registerButton)

        val dialog = registration.shown<DialogTwoButton>()
        // Sign In on the two-button dialog turns the flow into a sign-in: the next screen's
        // USER_INFO extra carries ActionType SIGN_IN.
        dialog.binding!!.btnSignIn.performClick()

        val otp = AppHost.startNext()
        val userInfo = otp.intent.getSerializableExtra("USER_INFO") as UserInfo
        assertEquals(ActionType.SIGN_IN.name, userInfo.actionType)
    }

    @Test
    fun phoneNumberNeedsEightDigitsAndNoLeadingZero() {
        val registration = registration()
        val register = registration.findViewById<Button>(R.id.registerButton)
        // Seven digits keep the button disabled.
        registration.type(R.id.phoneNumberEdittextView, "1234567")
        assertFalse(register.isEnabled)
        // A leading zero is refused outright. A toast names the rule and the field is cleared to
        // empty, so the button stays disabled.
        registration.type(R.id.phoneNumberEdittextView, "012345678")
        assertEquals(registration.getString(R.string.phone_number_can_not_have_leading_0), ShadowToast.getTextOfLatestToast())
        assertEquals("", registration.text(R.id.phoneNumberEdittextView))
        assertFalse(register.isEnabled)
    }
}
