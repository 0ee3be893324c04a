/*
 * Declares storage of the access token and session expiry; only remove() is asynchronous,
 * returning a Completable.
 */
package kh.org.nbc.bakongauth.repository

import io.reactivex.Completable

interface AccessTokenRepository {
    fun saveToken(token: String)

    fun getToken(): String?

    fun remove(): Completable

    fun isTokenValid(): Boolean

    fun saveSession(durationInMs: Long)
}
