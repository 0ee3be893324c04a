/*
 * Feeds ErrorConverter server, network and lock exceptions and checks the alert it builds: its
 * type, error code, text and flags.
 */
package kh.org.nbc.bakongauth.error

import java.net.ConnectException
import javax.net.ssl.SSLHandshakeException
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.alert.AlertType
import kh.org.nbc.bakongauth.exception.ServerException
import kh.org.nbc.bakongauth.exception.TooManyAttemptsException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ErrorConverterTest {

    private val converter = ErrorConverter()

    /**
     * Builds a ServerException whose message carries the code, so the cases differ only by code
     * and the restart flag.
     */
    private fun server(errorCode: Int, restartApp: Boolean = false) =
        converter.map(ServerException(1, errorCode, "#$errorCode - message", restartApp))

    @Test
    fun codesMapToTheirAlertTypes() {
        for (code in listOf(ErrorCodes.ATTEMPT_WRONG_PIN_CODE, ErrorCodes.ATTEMPT_OTP_BANNED, ErrorCodes.PERMANENT_MODE_LOCKED)) {
            assertEquals(AlertType.BOTTOM_SHEET to code, server(code).let { it.type to it.errorCode })
        }
        // A failed TLS handshake maps to the unsecure network code, shown as a bottom sheet like
        // the lock codes.
        assertEquals(AlertType.BOTTOM_SHEET to ErrorCodes.UNSECURE_NETWORK,
            converter.map(SSLHandshakeException("x")).let { it.type to it.errorCode })
        assertEquals(R.string.no_internet_connection, converter.map(ConnectException()).descriptionRes)
        assertTrue(server(ErrorCodes.ATTEMPT_REACHED_MAX_OTP).let { it.type == AlertType.DIALOG && it.cancelable })
        assertTrue(server(ErrorCodes.TOKEN_EXPIRED, restartApp = true).let { it.type == AlertType.DIALOG && it.restartApp })
        assertTrue(server(ErrorCodes.SING_IN_ONE_ACC_TWO_DEVICES).isRemoveDataRequired)
        // A too-many-attempts exception carrying a wait becomes a toast rather than a sheet or a
        // dialog.
        assertEquals(AlertType.TOAST, converter.map(TooManyAttemptsException(1, 35, "locked", 60_000)).type)
    }
}
