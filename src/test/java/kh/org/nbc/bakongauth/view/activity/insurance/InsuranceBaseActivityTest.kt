/*
 * Sets a minimum version on the server above the app's own. It then checks that both the
 * registration and sign-in screens show a force-update sheet. That sheet must survive a back press
 * and must have no cancel button.
 */
package kh.org.nbc.bakongauth.view.activity.insurance

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import kh.org.nbc.bakongauth.AppHost
import kh.org.nbc.bakongauth.AppHost.shown
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.view.activity.login.SignInActivity
import kh.org.nbc.bakongauth.view.custom_view.ForceUpdateBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class InsuranceBaseActivityTest {

    private val server = AppHost.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun minimumVersionAboveThisOneForcesAnUpdateThatStays() {
        server.service().changeSettings(JsonObject().apply { addProperty("minimumVersion", "1.1.0") })
        val registration = AppHost.launchRegistration() as FragmentActivity
        // Started by explicit intent so that both screens are live together and can be checked in
        // the same loop.
        val signIn = AppHost.start(Intent(RuntimeEnvironment.getApplication(), SignInActivity::class.java)) as FragmentActivity

        for (screen in listOf(registration, signIn)) {
            val sheet = screen.shown<ForceUpdateBottomSheet>()
            // Back goes to the sheet's own dialog, and the short idle lets any dismissal run
            // before isShowing is read.
            sheet.dialog!!.onBackPressed()
            AppHost.idleFor(200)
            assertTrue(sheet.dialog!!.isShowing)
            // The cancel button is GONE, not just disabled, so the sheet gives no way to skip the
            // update.
            assertEquals(View.GONE, sheet.requireView().findViewById<View>(R.id.buttonCancel).visibility)
        }
    }
}
