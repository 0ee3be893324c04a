/*
 * Checks the idle timeout from start to finish. A signed-in device logs in, and the app clock
 * moves on a minute. The PIN screen that follows must be in session-restore mode, with the stored
 * token already cleared. Entering the PIN must then close that screen without starting another and
 * leave the home screen alive. It must also store a token different from the first.
 */
package kh.org.nbc.bakongauth.view.activity.base

import kh.org.nbc.bakongauth.AppHost
import kh.org.nbc.bakongauth.AppHost.enterPin
import kh.org.nbc.bakongauth.SignedInDevice.PIN
import kh.org.nbc.bakongauth.data.model.ActionKey
import kh.org.nbc.bakongauth.SignedInDevice.logIn
import kh.org.nbc.bakongauth.SignedInDevice.secureStorage
import kh.org.nbc.bakongauth.SignedInDevice.signedInDevice
import kh.org.nbc.bakongauth.view.activity.login.LoginPinCodeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/** A minute without a touch asks for the PIN again; the PIN goes back to where the user was. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class UserActivityWatcherImplTest {

    private val server = AppHost.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun minuteWithoutTouchAsksForThePinAndThePinReturnsToTheScreen() {
        server.signedInDevice()
        val home = logIn()
        // Kept so the end of the test can show that restoring the session stores a new token
        // instead of putting this one back.
        val token = secureStorage().retrieveString("TOKEN KEY")

        AppHost.idleFor(60_000)
        val pin = AppHost.startNext() as LoginPinCodeActivity
        assertEquals(ActionKey.SESSION_RESTORE, pin.viewModel.actionKey)
        assertNull(secureStorage().retrieveString("TOKEN KEY"))

        pin.enterPin(PIN)
        // The lambda gives null until the PIN screen is finishing, so the wait ends only once the
        // screen closes itself.
        AppHost.waitFor { if (pin.isFinishing) true else null }
        // No new screen follows, because the restored session goes back to the existing home
        // screen.
        assertNull(AppHost.next(500))
        assertFalse(home.isFinishing)
        val restored = secureStorage().retrieveString("TOKEN KEY")
        assertNotNull(restored)
        assertNotEquals(token, restored)
    }
}
