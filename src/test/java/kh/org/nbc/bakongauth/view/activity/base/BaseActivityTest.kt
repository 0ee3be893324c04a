/*
 * Checks the FORCE_LOGOUT push on an empty home screen. The push's own title and body appear in
 * the AlertDialogInformation tagged "logout". By the time that dialog is up, the stored account is
 * already gone. Tapping okay restarts the app through each screen it starts in turn, and the last
 * of them must be RegistrationActivity.
 */
package kh.org.nbc.bakongauth.view.activity.base

import android.app.Activity
import android.view.View
import android.widget.TextView
import kh.org.nbc.bakongauth.AppHost
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.SignedInDevice
import kh.org.nbc.bakongauth.data.storage.PreferencesStorage
import kh.org.nbc.bakongauth.data.storage.SecureCipherImpl
import kh.org.nbc.bakongauth.data.storage.SecureStorageImpl
import kh.org.nbc.bakongauth.repository.AccountRepositoryImpl
import kh.org.nbc.bakongauth.view.activity.registration.RegistrationActivity
import kh.org.nbc.bakongauth.view.dialog.AlertDialogInformation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class BaseActivityTest {

    private val server = AppHost.startServer()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.stop()

    @Test
    fun forceLogoutPushWipesTheAccountAndRestartsAtRegistration() {
        // emptyHome gives the home screen of a signed-in device with nothing listed.
        val home = SignedInDevice.emptyHome(server)
        SignedInDevice.push(mapOf("type" to "FORCE_LOGOUT", "title" to "Signed out", "body" to "This account was signed in on another phone."))

        // The lambda gives null until the fragment tagged "logout" exists; the !! fails the test
        // if it never does.
        val dialog = AppHost.waitFor { home.supportFragmentManager.findFragmentByTag("logout") as AlertDialogInformation? }!!
        assertEquals("Signed out", dialog.requireView().findViewById<TextView>(R.id.dialog_title).text)
        assertEquals("This account was signed in on another phone.", dialog.requireView().findViewById<TextView>(R.id.descriptionTextView).text)
        // Checked before okay is tapped, so the account is wiped when the push is handled, not on
        // dismissal.
        assertFalse(AccountRepositoryImpl(SecureStorageImpl(PreferencesStorage(context), SecureCipherImpl(context))).isAccountAlreadySignIn())

        dialog.requireView().findViewById<View>(R.id.okayButton).performClick()
        // Starts each screen the previous one starts until next returns null; screen keeps the
        // last one started.
        var screen: Activity = AppHost.startNext()
        while (true) screen = AppHost.start(AppHost.next() ?: break)
        assertEquals(RegistrationActivity::class.java, screen.javaClass)
    }
}
