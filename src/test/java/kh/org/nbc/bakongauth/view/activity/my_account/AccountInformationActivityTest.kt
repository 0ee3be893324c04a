/*
 * Walks from the empty home through the settings menu to account information, checks the formatted
 * phone number, and then deletes the account. Deleting first asks for the PIN on a PIN screen
 * started for a result. A sheet then keeps its confirm button off until the word is typed in upper
 * case. Afterwards the app goes through splash to registration, and the server reports that the
 * account no longer exists.
 */
package kh.org.nbc.bakongauth.view.activity.my_account

import android.view.View
import android.widget.EditText
import com.google.gson.JsonObject
import kh.org.nbc.bakongauth.AppHost
import kh.org.nbc.bakongauth.AppHost.enterPin
import kh.org.nbc.bakongauth.AppHost.tap
import kh.org.nbc.bakongauth.AppHost.text
import kh.org.nbc.bakongauth.AppHost.shown
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.SignedInDevice
import kh.org.nbc.bakongauth.SignedInDevice.forResult
import kh.org.nbc.bakongauth.view.activity.login.LoginPinCodeActivity
import kh.org.nbc.bakongauth.view.activity.registration.RegistrationActivity
import kh.org.nbc.bakongauth.view.activity.setting.SettingActivity
import kh.org.nbc.bakongauth.view.activity.splash.SplashActivity
import kh.org.nbc.bakongauth.view.custom_view.DeleteAccountBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AccountInformationActivityTest {

    private val server = AppHost.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun showsThePhoneAndDeletesTheAccountAfterPinAndConfirmWord() {
        val home = SignedInDevice.emptyHome(server)
        // The settings entry is a menu item, so it is clicked through Robolectric's activity
        // shadow.
        shadowOf(home).clickMenuItem(R.id.setting)
        (AppHost.startNext() as SettingActivity).tap(R.id.account_info)
        val info = AppHost.startNext() as AccountInformationActivity
        // The shown text is trimmed before comparing, so spacing around it does not matter.
        assertEquals("+855 12 345-678", info.text(R.id.textDescription).trim())

        info.tap(R.id.deleteUserTextView)
        // The PIN is entered on the LoginPinCodeActivity that info starts for a result.
        info.forResult<LoginPinCodeActivity> { it.enterPin(SignedInDevice.PIN) }
        val sheet = info.shown<DeleteAccountBottomSheet>()
        val word = sheet.requireView().findViewById<EditText>(R.id.deleteAccountEditText)
        val confirm = sheet.requireView().findViewById<View>(R.id.confirm_button)
        word.setText("delete")
        // Lower case is not accepted, so the confirm button stays disabled.
        assertFalse(confirm.isEnabled)
        word.setText("DELETE")
        confirm.performClick()

        assertTrue(AppHost.startNext() is SplashActivity)
        assertTrue(AppHost.startNext() is RegistrationActivity)
        val exists = server.service().accountExists(JsonObject().apply { addProperty("username", SignedInDevice.PHONE) })
        // The server answers with a map whose exist entry is false for the deleted phone.
        assertEquals(false, (exists.data as Map<*, *>)["exist"])
    }
}
