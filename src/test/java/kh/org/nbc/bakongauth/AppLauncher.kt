package kh.org.nbc.bakongauth

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/**
 * Starts the server stand-in and the app under Robolectric, pointed at it, and tells which screen
 * is showing (README: mvn -B test -Dtest=AppLauncher).
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AppLauncher {

    @Test
    fun start() {
        val server = AppHost.startServer()
        println("Server stand-in at ${server.baseUrl()}")
        println("Showing: ${AppHost.launch().javaClass.simpleName}")
        server.stop()
    }
}
