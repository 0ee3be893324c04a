/*
 * Contract for turning an HTTP status and a response body into thrown exceptions.
 */
package kh.org.nbc.bakongauth.error

interface ErrorChecker {
    fun throwExceptionIfError(jsonString: String?, httpCode: Int)
}
