/*
 * An IOException for too many attempts, with nullable codes, message and timeout.
 */
package kh.org.nbc.bakongauth.exception

import java.io.IOException

open class TooManyAttemptsException(
    val code: Int?,
    val errorCode: Int?,
    message: String?,
    val timeoutExpireMs: Long?
) : IOException(message)
