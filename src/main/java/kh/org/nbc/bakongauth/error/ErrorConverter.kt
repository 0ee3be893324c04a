/*
 * Maps any Throwable to an Alert that describes how the UI should present it. Branches are tried
 * in order: network-unreachable exceptions, then ServerException sorted by errorCode, then TLS and
 * certificate failures, and finally a toast fallback. Only the thrown object itself is tested,
 * never its cause, so a wrapped connection error falls through to the fallback. ServerException
 * messages arrive already shaped by ErrorCheckerImpl and are passed on as descriptions.
 */
package kh.org.nbc.bakongauth.error

import android.accounts.NetworkErrorException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertificateException

import javax.net.ssl.SSLHandshakeException

import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.alert.Alert
import kh.org.nbc.bakongauth.alert.AlertType
import kh.org.nbc.bakongauth.exception.ServerException

import org.spongycastle.cert.CertException

class ErrorConverter : OneWayMapper<Throwable, Alert>() {

    companion object {
        /**
         * Used as the description when a ServerException has no message.
         */
        const val UNEXPECTED_ERROR = "Unexpected error"
        private const val MAX_DEPTH = 4
    }

    override fun map(item: Throwable): Alert {
        return when {
            isInternetConnectionError(item) -> {
                Alert(
                    titleRes = R.string.connection_failed,
                    descriptionRes = R.string.no_internet_connection
                )
            }
            // This branch must come before the general ServerException branch, which would
            // otherwise catch code 6. The alert carries only a type and an error code.
            item is ServerException && item.errorCode == ErrorCodes.ATTEMPT_WRONG_PIN_CODE -> {
                Alert(
                    type = AlertType.BOTTOM_SHEET,
                    errorCode = ErrorCodes.ATTEMPT_WRONG_PIN_CODE
                )
            }
            item is ServerException -> {
                when (item.errorCode) {
                    ErrorCodes.ATTEMPT_REACHED_MAX_OTP -> {
                        // This is the only cancelable dialog here. The message is converted with
                        // toString, so a null message shows as the text "null".
                        Alert(
                            titleRes = R.string.error,
                            description = item.message.toString(),
                            cancelable = true,
                            type = AlertType.DIALOG
                        )
                    }
                    ErrorCodes.ATTEMPT_OTP_BANNED -> {
                        Alert(
                            description = item.message.toString(),
                            type = AlertType.BOTTOM_SHEET,
                            errorCode = ErrorCodes.ATTEMPT_OTP_BANNED
                        )
                    }
                    ErrorCodes.PERMANENT_MODE_LOCKED -> {
                        Alert(type = AlertType.BOTTOM_SHEET, errorCode = ErrorCodes.PERMANENT_MODE_LOCKED)
                    }
                    // Sets isRemoveDataRequired, and falls back to a fixed English title when the
                    // exception carries no alert.
                    ErrorCodes.SING_IN_ONE_ACC_TWO_DEVICES -> {
                        Alert(
                            title = item.alert?.title ?: "New device signed in",
                            description = item.message ?: UNEXPECTED_ERROR,
                            exception = item,
                            isRemoveDataRequired = true
                        )
                    }
                    ErrorCodes.SIGN_KEY_FAILED,
                    ErrorCodes.SERVICE_NOT_EXIST,
                    ErrorCodes.ACTIVATED_FAILED,
                    ErrorCodes.ERORR_CODE_ALREADY_SIGNED -> {
                        // Prefers the exception's own alert, and builds one from its message only
                        // when that alert is null.
                        item.alert ?: Alert(
                            description = item.message ?: UNEXPECTED_ERROR,
                            exception = item,
                            errorCode = item.errorCode
                        )
                    }
                    else -> {
                        // Catches every other code, including the 0 used for HTTP failures and the
                        // expired-token code 10, whose restartApp flag is carried over.
                        Alert(
                            title = item.alert?.title ?: "Error",
                            description = item.message ?: UNEXPECTED_ERROR,
                            exception = item,
                            restartApp = item.restartApp
                        )
                    }
                }
            }
            // This is checked after the ServerException branches, so it only sees exceptions that
            // are not ServerException.
            isInternetUnsecureError(item) -> {
                Alert(
                    type = AlertType.BOTTOM_SHEET,
                    errorCode = ErrorCodes.UNSECURE_NETWORK
                )
            }
            else -> {
                // Anything unmatched becomes a toast that keeps the original exception.
                Alert(
                    type = AlertType.TOAST,
                    descriptionRes = R.string.something_went_wrong,
                    exception = item
                )
            }
        }
    }

    /**
     * Covers an unresolved host name, a socket timeout, a refused connection and the Android
     * NetworkErrorException.
     */
    private fun isInternetConnectionError(throwable: Throwable): Boolean {
        return throwable is NetworkErrorException
                || throwable is UnknownHostException
                || throwable is SocketTimeoutException
                || throwable is ConnectException
    }

    /**
     * TLS handshake and certificate errors, from both the JDK and Spongy Castle, map to the
     * unsecure-network alert.
     */
    private fun isInternetUnsecureError(throwable: Throwable): Boolean {
        return throwable is SSLHandshakeException
                || throwable is CertificateException
                || throwable is CertException
    }

}
