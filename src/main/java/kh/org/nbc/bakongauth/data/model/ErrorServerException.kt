/*
 * Subclass of ServerException that passes its code, error code and message unchanged.
 */
package kh.org.nbc.bakongauth.data.model

import kh.org.nbc.bakongauth.exception.ServerException

class ErrorServerException(code: Int, errorCode: Int, message: String) : ServerException(code, errorCode, message)
