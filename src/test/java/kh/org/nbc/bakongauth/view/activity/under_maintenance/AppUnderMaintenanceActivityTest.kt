/*
 * Checks the maintenance screen against a server started for each test. With maintenanceMode on, a
 * launch lands on AppUnderMaintenanceActivity and Try again only shows a toast. Once the setting
 * is off, Try again restarts at SplashActivity.
 */
package kh.org.nbc.bakongauth.view.activity.under_maintenance

import com.google.gson.JsonObject
import kh.org.nbc.bakongauth.AppHost
import kh.org.nbc.bakongauth.AppHost.tap
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.view.activity.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AppUnderMaintenanceActivityTest {

    private val server = AppHost.startServer()

    @After
    fun stop() = server.stop()

    /**
     * Flips the server's maintenanceMode setting through changeSettings.
     */
    private fun maintenance(on: Boolean) =
        server.service().changeSettings(JsonObject().apply { addProperty("maintenanceMode", on) })

    @Test
    fun tryAgainStaysWhileMaintenanceLastsAndRestartsOnceItEnds() {
        maintenance(true)
        val screen = AppHost.launchRegistration() as AppUnderMaintenanceActivity

        screen.tap(R.id.buttonTryAgain)
        // The toast is polled because it appears only after the server answers. The null from
        // next(500) means no other screen was started.
        assertEquals(screen.getString(R.string.app_is_still_under_maintenance), AppHost.waitFor { ShadowToast.getTextOfLatestToast() })
        assertNull(AppHost.next(500))

        maintenance(false)
        screen.tap(R.id.buttonTryAgain)
        assertTrue(AppHost.startNext() is SplashActivity)
    }
}
