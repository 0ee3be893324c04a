/*
 * Covers the settings screen of a signed-in device against a server started for each test:
 * biometrics on and off, key revocation, merchant alias and picture, language, and lock.
 * settingsOf opens settings from a home through its setting menu item. sheet clicks a button
 * inside the dialog fragment currently shown. Steps that need the PIN go through forResult with
 * LoginPinCodeActivity.
 */
package kh.org.nbc.bakongauth.view.activity.setting

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.FileProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.textfield.TextInputLayout
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kh.org.nbc.bakongauth.AppHost
import kh.org.nbc.bakongauth.AppHost.enterPin
import kh.org.nbc.bakongauth.AppHost.remade
import kh.org.nbc.bakongauth.AppHost.tap
import kh.org.nbc.bakongauth.AppHost.text
import kh.org.nbc.bakongauth.AppHost.type
import kh.org.nbc.bakongauth.AppHost.shown
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.SignedInDevice
import kh.org.nbc.bakongauth.SignedInDevice.forResult
import kh.org.nbc.bakongauth.repository.BiometricRepositoryImpl
import kh.org.nbc.bakongauth.view.activity.company_owner.CompanyOwnerActivity
import kh.org.nbc.bakongauth.view.activity.login.LoginPinCodeActivity
import kh.org.nbc.bakongauth.view.activity.main.EmptyMainActivity
import kh.org.nbc.bakongauth.view.custom_view.BiometricBottomSheet
import kh.org.nbc.bakongauth.view.custom_view.RevokeKeyBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import server.AuthService

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SettingActivityTest {

    private val server = AppHost.startServer()
    /**
     * Reads the stored biometric flag directly, so the test can check that the switch and storage
     * agree.
     */
    private val biometrics = BiometricRepositoryImpl(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    private fun settingsOf(home: Activity): SettingActivity {
        // Clicks the menu item through the home's shadow. The started SettingActivity is then
        // taken as the next activity.
        shadowOf(home).clickMenuItem(R.id.setting)
        return AppHost.startNext() as SettingActivity
    }

    /**
     * The function is reified so the dialog can be looked up by its class. button is a view id
     * inside that dialog's view.
     */
    private inline fun <reified T : DialogFragment> SettingActivity.sheet(button: Int) =
        shown<T>().requireView().findViewById<View>(button).performClick()

    @Test
    fun biometricsTurnOnThroughThePromptAndOffOnlyAfterThePin() {
        // A fingerprint is enrolled first, and the home's biometric sheet is dismissed with Later,
        // so settings start with biometrics off.
        SignedInDevice.enrolFinger()
        val home = SignedInDevice.emptyHome(server)
        home.shown<BiometricBottomSheet>().requireView().findViewById<View>(R.id.laterButton).performClick()
        val settings = settingsOf(home)
        val switch = settings.findViewById<SwitchCompat>(R.id.biometricSwitch)

        settings.tap(R.id.biometricView)
        // A cancelled prompt leaves the switch off. Only a passed prompt turns it on and stores
        // the flag.
        SignedInDevice.passPrompt(cancel = true)
        assertFalse(switch.isChecked)
        settings.tap(R.id.biometricView)
        SignedInDevice.passPrompt()
        assertTrue(switch.isChecked && biometrics.isEnable())

        // Turning biometrics off asks for the PIN first, and the flag stays on until the PIN is
        // entered.
        settings.tap(R.id.biometricView)
        assertTrue(biometrics.isEnable())
        settings.forResult<LoginPinCodeActivity> { it.enterPin(SignedInDevice.PIN) }
        assertFalse(switch.isChecked || biometrics.isEnable())
    }

    @Test
    fun revokeKeyUnlinksTheDeviceAfterConfirmAndPin() {
        val settings = settingsOf(SignedInDevice.home(server).get())
        settings.tap(R.id.revokeView)
        settings.sheet<RevokeKeyBottomSheet>(R.id.revokeKeyButton)
        // Revoking needs both the confirm button on the sheet and then the PIN.
        settings.forResult<LoginPinCodeActivity> { it.enterPin(SignedInDevice.PIN) }

        assertTrue(AppHost.startNext() is EmptyMainActivity)
        // With the key revoked, the server refuses a sign push to the phone with
        // AuthService.Failure, and the COMPANY_OWNER profile entry is gone.
        assertThrows(AuthService.Failure::class.java) { server.service().issueSignPush(SignedInDevice.PHONE, "Pay 5 USD", "PAYMENT") }
        assertNull(SignedInDevice.profile().retrieveString("COMPANY_OWNER"))
    }

    @Test
    fun aliasAndPictureFromSettingsShowThereAndAtHome() {
        startFileProvider()
        val home = SignedInDevice.home(server, alias = "CornerShop").get()
        val settings = settingsOf(home)
        assertEquals("CornerShop", settings.text(R.id.merchantAliasKeyTextView))

        // The end icon of the alias field's TextInputLayout opens CompanyOwnerActivity for a
        // result.
        settings.findViewById<TextInputLayout>(R.id.merchantAliasKeyTextInputLayout)
            .findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        settings.forResult<CompanyOwnerActivity> { owner ->
            owner.type(R.id.merchantAliasKeyEditText, "NightMarket")
            owner.tap(R.id.pickImageButton)
            // The !! fails the test if pickImageButton started no intent. The intent is answered
            // with RESULT_OK and the picture.
            shadowOf(owner).receiveResult(AppHost.next()!!, Activity.RESULT_OK, Intent().setData(picture()))
            owner.tap(R.id.saveButton)
        }
        assertEquals("NightMarket", settings.text(R.id.merchantAliasKeyTextView))
        // Picasso hands on its loaded pictures in batches, a fifth of a second apart.
        assertNotNull(AppHost.waitFor { AppHost.idleFor(50); settings.findViewById<ImageView>(R.id.circleImageView).drawable })

        // The home is resumed by hand, as when returning to it, and is then expected to show the
        // new alias.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home)
        assertEquals("NightMarket", AppHost.waitFor { home.findViewById<TextView>(R.id.welcomeLabelTextView)?.text?.toString() })
    }

    @Test
    fun languageRowRemakesTheScreenInKhmer() {
        val settings = settingsOf(SignedInDevice.emptyHome(server))
        // A library string is read on the old screen and on the remade one, so a different text
        // shows the new locale took effect.
        val up = androidx.appcompat.R.string.abc_action_bar_up_description
        val english = settings.getString(up)
        assertTrue(settings.findViewById<View>(R.id.languageView).isEnabled)
        settings.tap(R.id.languageView)

        // remade() gives the recreated activity, whose string is expected to differ from the
        // English one.
        assertNotEquals(english, settings.remade().getString(up))
    }

    @Test
    fun lockRemovesTheTokenAndOpensThePinScreen() {
        val settings = settingsOf(SignedInDevice.emptyHome(server))
        // Lock is expected to drop the token from secure storage and open the PIN screen.
        settings.tap(R.id.logoutView)

        assertTrue(AppHost.startNext() is LoginPinCodeActivity)
        assertNull(SignedInDevice.secureStorage().retrieveString("TOKEN KEY"))
    }

    /** The picture's FileProvider, created as Android creates the manifest's providers at start. */
    private fun startFileProvider() {
        val context = RuntimeEnvironment.getApplication()
        // Reads the provider's manifest entry with its meta-data, which FileProvider reads its
        // paths from.
        val info = context.packageManager.getProviderInfo(ComponentName(context, FileProvider::class.java), PackageManager.GET_META_DATA)
        Robolectric.buildContentProvider(FileProvider::class.java).create(info)
    }

    /** A photo in the phone's gallery. */
    private fun picture(): Uri {
        val photo = ByteArrayOutputStream()
        // An 8×8 PNG gives real image bytes for the shadow content resolver to serve at the
        // gallery URI.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, photo)
        val uri = Uri.parse("content://gallery.example/photos/1")
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(uri, ByteArrayInputStream(photo.toByteArray()))
        return uri
    }
}
