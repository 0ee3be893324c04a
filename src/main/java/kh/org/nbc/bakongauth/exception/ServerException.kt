/*
 * Wraps a server failure as an IOException with its codes, message and optional restart flag,
 * timeout and alert.
 */
package kh.org.nbc.bakongauth.exception

import java.io.IOException

import kh.org.nbc.bakongauth.alert.Alert

open class ServerException(
    val code: Int,
    val errorCode: Int,
    message: String,
    val restartApp: Boolean = false,
    val timeoutExpireMs: Long = 0L,
    val alert: Alert? = null
) : IOException(message)
