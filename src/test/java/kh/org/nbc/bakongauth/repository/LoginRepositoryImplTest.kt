/*
 * Checks login against the local AuthServer using the PIN hash the account was registered with. A
 * PIN is saved through PinCodeRepositoryImpl, and its stored value registers an account for this
 * device's id. The same value is then sent as pinCodeHash. One login goes through
 * LoginRepositoryImpl. The saved PIN is then changed and a second login goes straight through the
 * route, which is expected to return ATTEMPT_WRONG_PIN_CODE.
 */
package kh.org.nbc.bakongauth.repository

import android.app.Application
import kh.org.nbc.bakongauth.data.request.LoginRequest
import kh.org.nbc.bakongauth.error.ErrorCodes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** Login through the server stand-in with the PIN hash the account was registered with. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class LoginRepositoryImplTest {

    /**
     * The PIN store and device id both sit on standIn.secureStorage, so the values read here are
     * the ones the repositories use.
     */
    private val standIn = StandInServer(RuntimeEnvironment.getApplication())
    private val pinCodes = PinCodeRepositoryImpl(standIn.secureStorage)
    private val deviceId = DeviceInfoRepositoryImpl(standIn.secureStorage, standIn.appConfig).deviceId()

    /**
     * StandInServer.stop also clears the app.baseUrl property, so each test's server starts from a
     * clean property.
     */
    @After
    fun stop() = standIn.stop()

    @Test
    fun registeredPinHashLogsInAndAWrongOneIsRefused() {
        pinCodes.savePinCode("123456")
        // getPinCode's value, not "123456" itself, is what the account is registered with and what
        // the request later carries.
        standIn.register("85512345678", pinCodes.getPinCode()!!, deviceId)
        val request = LoginRequest().apply {
            deviceId = this@LoginRepositoryImplTest.deviceId
            username = "85512345678"
            pinCodeHash = pinCodes.getPinCode()
        }

        val loggedIn = LoginRepositoryImpl(standIn.route).login(request).blockingGet()
        // Saving another PIN changes what getPinCode returns, so the reused request now carries a
        // hash that differs from the registered one.
        pinCodes.savePinCode("654321")
        request.pinCodeHash = pinCodes.getPinCode()
        // The route's own result is read, so its errorCode can be checked directly.
        val refused = standIn.route.login(request).blockingGet()

        assertNotNull(loggedIn.accessToken)
        assertEquals("Test Merchant", loggedIn.user?.fullname)
        assertEquals(false, loggedIn.appVersion?.android?.maintenanceMode)
        assertEquals(ErrorCodes.ATTEMPT_WRONG_PIN_CODE, refused.errorCode)
    }
}
