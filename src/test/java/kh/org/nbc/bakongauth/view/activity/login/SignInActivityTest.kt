/*
 * Tests sign-in from the registration screen; signIn opens the sign-in screen, types the local
 * number and taps sign in. An account the server already has goes through the code screen and a
 * new PIN to the empty home screen, which shows the account's name. An unknown number gets a
 * two-button dialog whose register button opens a screen with user info marked REGISTER.
 * Recreating the screen drops that dialog.
 */
package kh.org.nbc.bakongauth.view.activity.login

import kh.org.nbc.bakongauth.AppHost
import kh.org.nbc.bakongauth.AppHost.enterPin
import kh.org.nbc.bakongauth.AppHost.lastCode
import kh.org.nbc.bakongauth.AppHost.registerPhoneAccount
import kh.org.nbc.bakongauth.AppHost.remade
import kh.org.nbc.bakongauth.AppHost.tap
import kh.org.nbc.bakongauth.AppHost.text
import kh.org.nbc.bakongauth.AppHost.type
import kh.org.nbc.bakongauth.AppHost.shown
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.data.model.ActionType
import kh.org.nbc.bakongauth.data.model.UserInfo
import kh.org.nbc.bakongauth.view.activity.main.EmptyMainActivity
import kh.org.nbc.bakongauth.view.activity.pincode.NewPinCodeActivity
import kh.org.nbc.bakongauth.view.dialog.DialogTwoButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SignInActivityTest {

    private val server = AppHost.startServer()

    @After
    fun stop() = server.stop()

    private fun signIn(number: String): SignInActivity {
        AppHost.launchRegistration().tap(R.id.signInTextView)
        val signIn = AppHost.startNext() as SignInActivity
        signIn.type(R.id.phoneNumberEdittextView, number)
        signIn.tap(R.id.signInButton)
        return signIn
    }

    @Test
    fun existingAccountSignsInOnThisDevice() {
        // Registers the account on the server first, so the number is known when the app signs in
        // with its local digits.
        server.registerPhoneAccount("85512345678", "Sokha", "111111")
        signIn("12345678")

        val otp = AppHost.startNext() as PhoneVerificationActivity
        otp.type(R.id.fakeEditText, server.lastCode("85512345678"))
        val pin = AppHost.startNext() as NewPinCodeActivity
        // The new PIN is typed twice, once to set it and once to confirm it.
        pin.enterPin("222222")
        pin.enterPin("222222")

        val home = AppHost.startNext() as EmptyMainActivity
        // The name arrives after the screen opens, so ifEmpty turns an empty view into null and
        // the wait goes on until text appears.
        assertEquals("Sokha", AppHost.waitFor { home.text(R.id.usernameTextView).ifEmpty { null } })
    }

    @Test
    fun unknownNumberOffersRegistration() {
        val signIn = signIn("12345678")
        val dialog = signIn.shown<DialogTwoButton>()
        assertEquals(signIn.getString(R.string.register), dialog.binding!!.btnSignIn.text)
        dialog.binding!!.btnSignIn.performClick()

        // The register button starts the next screen with the user info under the USER_INFO extra.
        val userInfo = AppHost.startNext().intent.getSerializableExtra("USER_INFO") as UserInfo
        assertEquals(ActionType.REGISTER.name, userInfo.actionType)
    }

    @Test
    fun turningThePhoneClosesTheOfferWhoseListenersWereNotKept() {
        val signIn = signIn("12345678")
        signIn.shown<DialogTwoButton>()
        signIn.recreate()
        AppHost.idleFor(500)

        // The recreated activity is the one checked, not the old instance.
        val turned = signIn.remade() as SignInActivity
        assertEquals(emptyList<DialogTwoButton>(), turned.supportFragmentManager.fragments.filterIsInstance<DialogTwoButton>())
    }
}
