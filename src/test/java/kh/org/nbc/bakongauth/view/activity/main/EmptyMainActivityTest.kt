/*
 * Tests two offers the empty home screen makes after login, each of which must appear only once.
 * With a finger enrolled, the biometric sheet's enable button plus a passed prompt turns
 * biometrics on. The next PIN screen then shows the biometric key, a passed prompt logs in, and
 * the sheet does not return. A newer store version set on the server shows a cancelable update
 * sheet, which is not shown again on the next login.
 */
package kh.org.nbc.bakongauth.view.activity.main

import android.view.View
import com.google.gson.JsonObject
import kh.org.nbc.bakongauth.AppHost
import kh.org.nbc.bakongauth.AppHost.enterPin
import kh.org.nbc.bakongauth.AppHost.shown
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.SignedInDevice
import kh.org.nbc.bakongauth.view.activity.login.LoginPinCodeActivity
import kh.org.nbc.bakongauth.view.custom_view.BiometricBottomSheet
import kh.org.nbc.bakongauth.view.custom_view.ForceUpdateBottomSheet
import kh.org.nbc.bakongauth.view.custom_view.NumericKeyboardView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class EmptyMainActivityTest {

    private val server = AppHost.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun biometricsOfferedOnceThenLogInWithTheFinger() {
        // The finger is enrolled before the home screen opens.
        SignedInDevice.enrolFinger()
        val home = SignedInDevice.emptyHome(server)
        val offer = home.shown<BiometricBottomSheet>()
        offer.requireView().findViewById<View>(R.id.enableButton).performClick()
        SignedInDevice.passPrompt()
        assertEquals("Biometric enabled", ShadowToast.getTextOfLatestToast())

        val pin = AppHost.launch() as LoginPinCodeActivity
        // The keyboard's biometric button is on because biometrics were enabled above.
        assertTrue(pin.findViewById<NumericKeyboardView>(R.id.numericKeyboard).enableBiometryButton)
        // The passed prompt alone logs in, with no PIN typed.
        SignedInDevice.passPrompt()
        val again = AppHost.startNext() as EmptyMainActivity
        // A short idle gives any sheet time to appear before the fragments are checked.
        AppHost.idleFor(200)
        assertTrue(again.supportFragmentManager.fragments.filterIsInstance<BiometricBottomSheet>().isEmpty())
    }

    @Test
    fun newerStoreVersionOffersTheUpdateOnce() {
        server.service().changeSettings(JsonObject().apply { addProperty("storeVersion", "1.2.0") })
        val home = SignedInDevice.emptyHome(server)
        val offer = home.shown<ForceUpdateBottomSheet>()
        // Cancelable, unlike the update that a minimum version forces.
        assertTrue(offer.isCancelable)

        (AppHost.launch() as LoginPinCodeActivity).enterPin(SignedInDevice.PIN)
        val again = AppHost.startNext() as EmptyMainActivity
        AppHost.idleFor(500)
        assertTrue(again.supportFragmentManager.fragments.filterIsInstance<ForceUpdateBottomSheet>().isEmpty())
    }
}
