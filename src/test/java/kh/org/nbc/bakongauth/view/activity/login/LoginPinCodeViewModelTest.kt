/*
 * Tests the PIN screen's lock countdown by starting it on the view model with a chosen length and
 * then moving the app clock. The message shows whole minutes while a minute or more remains, then
 * seconds, and then clears. A PIN typed while the countdown runs is not sent, and one typed after
 * it ends logs in. lockedFor signs in, opens the PIN screen and starts the countdown.
 */
package kh.org.nbc.bakongauth.view.activity.login

import kh.org.nbc.bakongauth.AppHost
import kh.org.nbc.bakongauth.AppHost.enterPin
import kh.org.nbc.bakongauth.AppHost.text
import kh.org.nbc.bakongauth.SignedInDevice.PIN
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.SignedInDevice.signedInDevice
import kh.org.nbc.bakongauth.view.activity.main.EmptyMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/** The PIN screen's lock countdown, as the screen starts it for an attempt lock. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class LoginPinCodeViewModelTest {

    private val server = AppHost.startServer()

    @After
    fun stop() = server.stop()

    private fun lockedFor(ms: Long): LoginPinCodeActivity {
        server.signedInDevice()
        val pin = AppHost.launch() as LoginPinCodeActivity
        // isCountDown is set before startCountdown, the order the screen uses for an attempt lock.
        pin.viewModel.isCountDown = true
        pin.viewModel.startCountdown(ms)
        // idleFor(0) runs the work already queued, so the first message is on screen before
        // lockedFor returns.
        AppHost.idleFor(0)
        return pin
    }

    @Test
    fun countdownShowsMinutesThenSecondsThenEnds() {
        // 125 s shows 2 minutes, so the 5 leftover seconds are dropped.
        val pin = lockedFor(125_000)
        assertEquals(pin.getString(R.string.locked_for_minutes, "2"), pin.text(R.id.pinCodeMessageTextView))
        // Checked half-way between ticks.
        AppHost.idleFor(64_500)
        // After 64.5 s, about 60.5 s remain, which still shows as 1 minute.
        assertEquals(pin.getString(R.string.locked_for_minutes, "1"), pin.text(R.id.pinCodeMessageTextView))
        AppHost.idleFor(1_000)
        // One more second leaves about 59.5 s, under a minute, so seconds are shown as 59.
        assertEquals(pin.getString(R.string.locked_for_seconds, "59"), pin.text(R.id.pinCodeMessageTextView))
        // 61 s more runs past the end, and the message is cleared.
        AppHost.idleFor(61_000)
        assertEquals("", pin.text(R.id.pinCodeMessageTextView))
    }

    @Test
    fun pinTypedDuringTheCountdownIsNotSentUntilItEnds() {
        val pin = lockedFor(10_000)
        pin.enterPin(PIN)
        // Nothing is started within two seconds, so the locked screen did not send the PIN.
        assertNull(AppHost.next(2000))

        // The full 10 s ends the lock, and the same PIN typed again then logs in.
        AppHost.idleFor(10_000)
        pin.enterPin(PIN)
        assertEquals(EmptyMainActivity::class.java, AppHost.startNext().javaClass)
    }
}
