/*
 * Drives the registration, sign-in and forgot-PIN screens with Google or Facebook under
 * Robolectric. Each provider screen is answered with a person Intent (id, email, name) or a
 * cancel. signInWithProvider plays the round trip between the asking screen and the authentication
 * screen. PinFlow sets a new PIN by entering it twice. firebaseUid and registerOnServer prepare an
 * account as another device would have made it. Each test follows the screens the app starts with
 * AppHost.startNext and checks where it lands and what was stored.
 */
package kh.org.nbc.bakongauth.view.activity.authentication

import android.app.Activity
import android.content.Intent
import android.util.Base64
import com.google.gson.Gson
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import kh.org.nbc.bakongauth.AppHost
import kh.org.nbc.bakongauth.AppHost.enterPin
import kh.org.nbc.bakongauth.AppHost.tap
import kh.org.nbc.bakongauth.AppHost.text
import kh.org.nbc.bakongauth.AppHost.shown
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.data.model.AppBuildConfig
import kh.org.nbc.bakongauth.data.model.UserInfo
import kh.org.nbc.bakongauth.data.storage.PreferencesStorage
import kh.org.nbc.bakongauth.data.storage.PreferencesStorageProfile
import kh.org.nbc.bakongauth.data.storage.SecureCipherImpl
import kh.org.nbc.bakongauth.data.storage.SecureStorageImpl
import kh.org.nbc.bakongauth.data.storage.SecureStorageProfileImpl
import kh.org.nbc.bakongauth.repository.AccountRepositoryImpl
import kh.org.nbc.bakongauth.repository.DeviceInfoRepositoryImpl
import kh.org.nbc.bakongauth.repository.OnBoardingRepositoryImpl
import kh.org.nbc.bakongauth.repository.PinCodeRepositoryImpl
import kh.org.nbc.bakongauth.repository.ProfileRepositoryImpl
import kh.org.nbc.bakongauth.view.activity.forgot_pin.ConfirmProviderActivity
import kh.org.nbc.bakongauth.view.activity.login.LoginPinCodeActivity
import kh.org.nbc.bakongauth.view.activity.login.SignInActivity
import kh.org.nbc.bakongauth.view.activity.main.EmptyMainActivity
import kh.org.nbc.bakongauth.view.activity.pincode.NewPinCodeActivity
import kh.org.nbc.bakongauth.view.activity.registration.RegistrationActivity
import kh.org.nbc.bakongauth.view.custom_view.DynamicBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** Registration, sign-in and forgot PIN with Google or Facebook, playing the providers' screens. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AuthenticationActivityTest {

    private val server = AppHost.startServer()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Built over the application context, so it reads and seeds the same stored account the
     * screens use.
     */
    private val secureStorage = SecureStorageImpl(PreferencesStorage(context), SecureCipherImpl(context))

    @After
    fun stop() = server.stop()

    /**
     * Taps the provider icon, answers the provider's own screen with the person (or cancels it),
     * and hands the authentication screen's result back to the screen that asked.
     */
    private fun signInWithProvider(screen: Activity, icon: Int, vararg people: Intent?): UserInfo? {
        screen.tap(icon)
        // The first Intent started after the tap opens the authentication screen; it is kept so
        // that screen's result can be routed back at the end.
        val authIntent = AppHost.next()!!
        val auth = AppHost.start(authIntent)
        // Each person answers the next provider screen in turn, so two people answer two screens.
        // null answers with RESULT_CANCELED and no data.
        people.forEach { person ->
            shadowOf(auth).receiveResult(AppHost.next()!!, if (person == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, person)
        }
        // Waits until the authentication screen is finishing, by which point its result code and
        // Intent are set.
        AppHost.waitFor { if (auth.isFinishing) true else null }
        shadowOf(screen).receiveResult(authIntent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        // A cancel yields no result Intent or no USER_INFO_RESULT extra, so the method returns
        // null.
        return shadowOf(auth).resultIntent?.getSerializableExtra("USER_INFO_RESULT") as UserInfo?
    }

    /**
     * The same three fields that firebaseUid puts into its token.
     */
    private fun person(id: String, email: String, name: String) =
        Intent().putExtra("id", id).putExtra("email", email).putExtra("name", name)

    /** The Firebase user that a provider's person signs in to, as another device would see it. */
    private fun firebaseUid(provider: String, id: String, email: String, name: String): String {
        // The person's id, email and name as JSON, Base64 without line wraps, the same form as
        // token() in AuthenticationViewModelTest.
        val token = Base64.encodeToString(Gson().toJson(mapOf("id" to id, "email" to email, "name" to name)).toByteArray(), Base64.NO_WRAP)
        val credential = if (provider == "google") GoogleAuthProvider.getCredential(token, null) else FacebookAuthProvider.getCredential(token)
        // Task.result is read at once, so the task must already be complete. Signing out
        // afterwards leaves no Firebase user behind for the screens.
        return FirebaseAuth.getInstance().signInWithCredential(credential).result.user.uid.also { FirebaseAuth.getInstance().signOut() }
    }

    /**
     * Creates the account through the server's service directly, not over HTTP. deviceId defaults
     * to another device's, so this device signs in as a new one.
     */
    private fun registerOnServer(username: String, fullname: String, deviceId: String = "other-device") = server.service().register(
        Gson().toJsonTree(mapOf("username" to username, "provider" to "FIREBASE", "fullname" to fullname,
            "pincodeHash" to "pin-hash", "deviceId" to deviceId)).asJsonObject
    )

    /**
     * Takes the next started screen as NewPinCodeActivity and enters the same PIN twice.
     */
    private fun PinFlow(pin: String) = (AppHost.startNext() as NewPinCodeActivity).run { enterPin(pin); enterPin(pin) }

    @Test
    fun googleAccountRegistersAndLandsOnTheEmptyHome() {
        val registration = AppHost.launchRegistration()
        // No server account exists for g-1 beforehand, so this is a fresh registration.
        signInWithProvider(registration, R.id.googleImageView, person("g-1", "sokha@mail.test", "Sokha"))
        PinFlow("123456")

        val home = AppHost.startNext() as EmptyMainActivity
        // The name appears only after loading, so ifEmpty turns an empty field into null and
        // waitFor keeps polling.
        assertEquals("Sokha", AppHost.waitFor { home.text(R.id.usernameTextView).ifEmpty { null } })
    }

    @Test
    fun facebookAccountSignsInOnANewDevice() {
        // The server account is keyed by the Firebase uid that Facebook person f-2 resolves to,
        // with the default device id.
        registerOnServer(firebaseUid("facebook", "f-2", "dara@mail.test", "Dara"), "Dara")
        // signInTextView on the registration screen opens SignInActivity.
        AppHost.launchRegistration().tap(R.id.signInTextView)
        val signIn = AppHost.startNext() as SignInActivity
        signInWithProvider(signIn, R.id.facebookImageView, person("f-2", "dara@mail.test", "Dara"))
        PinFlow("222222")

        val home = AppHost.startNext() as EmptyMainActivity
        assertEquals("Dara", AppHost.waitFor { home.text(R.id.usernameTextView).ifEmpty { null } })
    }

    @Test
    fun facebookEmailOfAGoogleUserIsLinkedToThatUser() {
        val googleUid = firebaseUid("google", "g-3", "vanna@mail.test", "Vanna")
        val registration = AppHost.launchRegistration()
        // Facebook person f-3 shares that email. The second person, g-3, answers the further
        // provider screen the authentication screen starts.
        val userInfo = signInWithProvider(registration, R.id.facebookImageView,
            person("f-3", "vanna@mail.test", "Vanna"), person("g-3", "vanna@mail.test", "Vanna"))

        // The returned username is the Google user's uid, so the Facebook sign-in ended on that
        // user.
        assertEquals(googleUid, userInfo!!.username)
        // After linking, the flow goes straight to choosing a PIN.
        assertEquals(NewPinCodeActivity::class.java, AppHost.startNext().javaClass)
    }

    @Test
    fun cancelledProviderScreenReturnsWithoutAnAccount() {
        val registration = AppHost.launchRegistration() as RegistrationActivity
        // null cancels the provider screen, so no UserInfo comes back.
        assertNull(signInWithProvider(registration, R.id.googleImageView, null))

        // After the cancel, no further screen starts, registration stays open and no account is
        // stored.
        assertNull(AppHost.next(500))
        assertFalse(registration.isFinishing)
        assertFalse(AccountRepositoryImpl(secureStorage).isAccountAlreadySignIn())
    }

    @Test
    fun forgotPinTakesOnlyTheAccountsGoogleUser() {
        // Seeds this device as signed in with Google user g-4. The server account carries this
        // device's id, and onboarding, account, username, provider GOOGLE and a PIN are stored.
        // The permanent-lock flag is set.
        val uid = firebaseUid("google", "g-4", "sophea@mail.test", "Sophea")
        registerOnServer(uid, "Sophea", DeviceInfoRepositoryImpl(secureStorage, AppBuildConfig(context, secureStorage)).deviceId())
        OnBoardingRepositoryImpl(secureStorage).rememberOnBoardingEntered()
        AccountRepositoryImpl(secureStorage).run { rememberAccount(); saveUsername(uid); saveProviderType("GOOGLE") }
        PinCodeRepositoryImpl(secureStorage).savePinCode("111111")
        // Profile flags live in storage built on PreferencesStorageProfile, apart from
        // secureStorage.
        val profile = ProfileRepositoryImpl(SecureStorageProfileImpl(PreferencesStorageProfile(context), SecureCipherImpl(context)), PreferencesStorageProfile(context))
        profile.saveFlagForPermanentLocked(true)

        // With an account stored, launch opens the PIN login screen.
        val pinScreen = AppHost.launch() as LoginPinCodeActivity
        pinScreen.tap(R.id.ll_forgot_pincode)
        val confirm = AppHost.startNext() as ConfirmProviderActivity
        // Only the Google icon is checked, matching the stored provider type GOOGLE.
        assertEquals(android.view.View.VISIBLE, confirm.findViewById<android.view.View>(R.id.googleImageView).visibility)

        // A different Google person, g-5, is refused with the wrong_social_media sheet, and the
        // flow stays on this screen.
        signInWithProvider(confirm, R.id.googleImageView, person("g-5", "other@mail.test", "Other"))
        val refused = confirm.shown<DynamicBottomSheet>()
        assertEquals(confirm.getString(R.string.wrong_social_media), refused.title)

        // The account's own Google person passes and leads to setting a new PIN.
        signInWithProvider(confirm, R.id.googleImageView, person("g-4", "sophea@mail.test", "Sophea"))
        PinFlow("333333")

        assertEquals(EmptyMainActivity::class.java, AppHost.startNext().javaClass)
        // Resetting the PIN this way clears the permanent-lock flag that was set above.
        assertFalse(profile.getFlagForPermanentLocked())
    }
}
