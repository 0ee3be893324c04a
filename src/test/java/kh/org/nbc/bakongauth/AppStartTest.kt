package kh.org.nbc.bakongauth

import android.content.pm.PackageInfo
import kh.org.nbc.bakongauth.data.storage.PreferencesStorage
import kh.org.nbc.bakongauth.data.storage.SecureCipherImpl
import kh.org.nbc.bakongauth.data.storage.SecureStorageImpl
import kh.org.nbc.bakongauth.repository.AccountRepositoryImpl
import kh.org.nbc.bakongauth.repository.OnBoardingRepositoryImpl
import kh.org.nbc.bakongauth.view.activity.login.LoginPinCodeActivity
import kh.org.nbc.bakongauth.view.activity.onboarding.OnBoardingActivity
import kh.org.nbc.bakongauth.view.activity.registration.RegistrationActivity
import kh.org.nbc.bakongauth.view.activity.root.RootDetectedActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** The app started from its launcher intent against the server stand-in routes by what it finds. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AppStartTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Built over the test application's preferences and cipher, as the app builds it, so what the
     * repositories store here is what the app reads at launch.
     */
    private val secureStorage = SecureStorageImpl(PreferencesStorage(context), SecureCipherImpl(context))
    private val server = AppHost.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun freshInstallGoesToOnboarding() {
        assertEquals(OnBoardingActivity::class.java, AppHost.launch().javaClass)
    }

    @Test
    fun seenOnboardingWithoutAccountGoesToRegistration() {
        OnBoardingRepositoryImpl(secureStorage).rememberOnBoardingEntered()
        assertEquals(RegistrationActivity::class.java, AppHost.launch().javaClass)
    }

    @Test
    fun storedAccountGoesToThePinScreen() {
        OnBoardingRepositoryImpl(secureStorage).rememberOnBoardingEntered()
        // After onboarding, the account flag is all that is stored here: no PIN or token is saved
        // for the PIN screen to be chosen.
        AccountRepositoryImpl(secureStorage).rememberAccount()
        assertEquals(LoginPinCodeActivity::class.java, AppHost.launch().javaClass)
    }

    @Test
    fun rootedDeviceGoesToTheRootScreen() {
        // With nothing else stored, a package installed under this name is enough to send the
        // launch to the root screen.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "eu.chainfire.supersu" })
        assertEquals(RootDetectedActivity::class.java, AppHost.launch().javaClass)
    }
}
