/*
 * Checks a raw HTTP response and throws when it signals failure, and otherwise returns normally. A
 * status other than 200 throws at once. Otherwise the body is parsed as a BaseResponse, where
 * responseCode 0 means success. Any other value is classified by errorCode, and the body is parsed
 * again as LoginError when login attempts were exhausted.
 */
package kh.org.nbc.bakongauth.error

import android.content.Context

import com.google.gson.Gson

import javax.inject.Inject
import javax.inject.Singleton

import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.alert.Alert
import kh.org.nbc.bakongauth.data.model.BaseResponse
import kh.org.nbc.bakongauth.data.model.LoginError
import kh.org.nbc.bakongauth.exception.ServerException
import kh.org.nbc.bakongauth.exception.TooManyAttemptsException

@Singleton
class ErrorCheckerImpl @Inject constructor(private val gson: Gson,
                                            private val context: Context) : ErrorChecker {

    companion object {
        private const val SUCCESS_CODE = 200
    }

    override fun throwExceptionIfError(jsonString: String?, httpCode: Int) {
        // Any non-200 HTTP status is reported as a server connection failure
        if (httpCode != SUCCESS_CODE) {
            val message = context.getString(R.string.sorry_we_can_not_connection_to_server)
            val alert = Alert(context.getString(R.string.cannot_load_data))
            // The errorCode here is 0, which matches no case in ErrorConverter, so that class
            // shows this failure through its generic branch with the cannot-load title.
            throw ServerException(ErrorCodes.ERROR, 0, message = message, alert = alert)
        }
        val baseResponse = parseBaseResponse(jsonString)
        // For a null body, Gson returns null, so nothing is thrown and the check passes.
        baseResponse?.extractExceptionIfError(jsonString)?.let { throw it }
    }

    private fun parseBaseResponse(jsonString: String?): BaseResponse<*>? {
        return gson.fromJson(jsonString, BaseResponse::class.java)
    }

    private fun parseLoginError(jsonString: String?): LoginError {
        return gson.fromJson(jsonString, LoginError::class.java)
    }

    private fun BaseResponse<*>.extractExceptionIfError(jsonString: String?) : Exception? {
        if (this.responseCode == ErrorCodes.SUCCESS) {
            return null
        }

        // Success is judged by responseCode, but the kind of error is chosen by errorCode.
        if (errorCode == ErrorCodes.TOO_MANY_ATTEMPTS_LOGIN) {
            return createTooManyAttemptLoginError(jsonString)
        }

        return createHandledError(this)
    }

    private fun createTooManyAttemptLoginError(jsonString: String?): TooManyAttemptsException {
        // The body is parsed a second time as LoginError to reach the timeout in its data. A
        // missing data block gives a timeout of 0.
        val errorResponse = parseLoginError(jsonString)
        return TooManyAttemptsException(
            errorResponse.responseCode,
            errorResponse.errorCode,
            errorResponse.responseMessage,
            errorResponse.data?.timeoutExpireMs ?: 0
        )
    }

    private fun createHandledError(response: BaseResponse<*>): ServerException {
        // Example: errorCode 7 with the message "Denied" becomes "#7 - Denied". The four listed
        // codes show the server message as it is.
        val message = when (response.errorCode) {
            ErrorCodes.TOKEN_EXPIRED -> context.getString(R.string.session_not_available)
            ErrorCodes.SIGN_KEY_FAILED,
            ErrorCodes.ACTIVATED_FAILED,
            ErrorCodes.SERVICE_NOT_EXIST,
            ErrorCodes.ERORR_CODE_ALREADY_SIGNED -> {
                response.responseMessage
            }
            else -> "#${response.errorCode} - ${response.responseMessage}"
        }
        // Only an expired token sets restartApp. The HTTP-failure path above never sets it.
        return ServerException(
            response.responseCode,
            response.errorCode!!,
            message = message,
            restartApp = response.errorCode == ErrorCodes.TOKEN_EXPIRED
        )
    }
}
