/*
 * Reads the body of each OkHttp response and hands it with the HTTP code to ErrorChecker, which
 * may throw, before returning the response unchanged.
 */
package kh.org.nbc.bakongauth.interceptor

import java.nio.charset.Charset

import javax.inject.Inject
import javax.inject.Singleton

import kh.org.nbc.bakongauth.error.ErrorChecker

import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class ErrorHandlerInterceptor @Inject constructor(
    private val errorChecker: ErrorChecker
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        // clone body and throw exception if server error
        val jsonBody = getJsonBody(response = response)
        errorChecker.throwExceptionIfError(jsonString = jsonBody, httpCode = response.code)
        // for typed response if does not have any error

        return response
    }

    /**
     * Yields null when the response has no body.
     */
    private fun getJsonBody(response: Response) = response.body?.source()?.run {
        // Buffers the whole body, then reads a clone of the buffer so the original stream stays
        // unread for whoever consumes the response later.
        request(Long.MAX_VALUE)
        buffer?.clone()?.readString(Charset.forName("UTF-8"))
    }
}
