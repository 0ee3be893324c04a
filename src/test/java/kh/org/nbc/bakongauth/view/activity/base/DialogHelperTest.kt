/*
 * Feeds errors to BaseActivity on the registration screen and checks which dialog, sheet or toast
 * appears. Two tests cause real failures through the registration form, a stopped server and too
 * many OTP requests for one phone. The others pass exceptions through ErrorConverter().map into
 * onError directly. shown<T>() fetches the displayed dialog or sheet of that type, whose title is
 * then compared with a string resource.
 */
package kh.org.nbc.bakongauth.view.activity.base

import android.view.View
import com.google.gson.JsonObject
import javax.net.ssl.SSLHandshakeException
import kh.org.nbc.bakongauth.AppHost
import kh.org.nbc.bakongauth.AppHost.tap
import kh.org.nbc.bakongauth.AppHost.type
import kh.org.nbc.bakongauth.AppHost.shown
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.error.ErrorConverter
import kh.org.nbc.bakongauth.exception.ServerException
import kh.org.nbc.bakongauth.view.activity.forgot_pin.ConfirmProviderActivity
import kh.org.nbc.bakongauth.view.custom_view.DynamicBottomSheet
import kh.org.nbc.bakongauth.view.dialog.AlertDialogInformation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowToast

/** Server errors reach the user as ErrorConverter and DialogHelper choose. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class DialogHelperTest {

    private val server = AppHost.startServer()

    @After
    fun stop() = server.stop()

    /**
     * Fills the phone field and taps register, the path that asks the server for an OTP.
     */
    private fun register(registration: BaseActivity) {
        registration.type(R.id.phoneNumberEdittextView, "12345678")
        registration.tap(R.id.registerButton)
    }

    @Test
    fun lostConnectionShowsTheConnectionDialog() {
        val registration = AppHost.launchRegistration() as BaseActivity
        // The server is stopped after the screen is up, so only the register call fails to
        // connect.
        server.stop()
        register(registration)

        val dialog = registration.shown<AlertDialogInformation>()
        assertEquals(registration.getString(R.string.connection_failed), dialog.title)
    }

    @Test
    fun tooManyCodesShowTheAttemptsSheet() {
        // Three OTPs for this phone are sent first through the server's service directly, so the
        // app's request comes after them.
        repeat(3) { server.service().sendOtp(JsonObject().apply { addProperty("phone", "85512345678") }) }
        val registration = AppHost.launchRegistration() as BaseActivity
        register(registration)

        assertEquals(registration.getString(R.string.many_wrong_attempts), registration.shown<DynamicBottomSheet>().title)
    }

    @Test
    fun lockedAccountSheetOpensForgotPin() {
        val screen = AppHost.launchRegistration() as BaseActivity
        // ErrorConverter maps this ServerException to the sheet whose confirm button opens
        // ConfirmProviderActivity.
        screen.onError(ErrorConverter().map(ServerException(1, 31, "Your account is locked.")))
        screen.shown<DynamicBottomSheet>().requireView().findViewById<View>(R.id.dynamic_btn_confirmed).performClick()

        // Only the started Intent's target class is checked; that screen is not started.
        assertEquals(ConfirmProviderActivity::class.java.name, AppHost.next()!!.component!!.className)
    }

    @Test
    fun unsecureNetworkAndCodesWithoutTheirOwnSheetShowSheets() {
        val screen = AppHost.launchRegistration() as BaseActivity
        // An SSLHandshakeException maps to the unsecure_network sheet.
        screen.onError(ErrorConverter().map(SSLHandshakeException("Untrusted certificate")))
        assertEquals(screen.getString(R.string.unsecure_network), screen.shown<DynamicBottomSheet>().title)

        // This server code has no sheet of its own, so the generic error sheet is expected.
        screen.onError(ErrorConverter().map(ServerException(1, 6, "Wrong PIN.")))
        assertEquals(screen.getString(R.string.error), screen.shown<DynamicBottomSheet>().title)
    }

    @Test
    fun unknownErrorShowsAToast() {
        val screen = AppHost.launchRegistration() as BaseActivity
        // An exception that ErrorConverter has no mapping for ends as a toast, not a dialog or
        // sheet.
        screen.onError(ErrorConverter().map(IllegalStateException("Unreadable answer")))

        assertEquals(screen.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast())
    }
}
