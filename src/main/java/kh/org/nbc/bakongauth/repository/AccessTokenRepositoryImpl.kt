/*
 * Keeps the access token and a session expiry time in SecureStorage, and schedules the token's
 * refresh. saveToken stores the token with a "Bearer " prefix. saveSession stores the current time
 * plus the duration as text and asks TokenRefresherRepository to refresh after that same duration.
 * isTokenValid compares the stored time with the clock. remove() writes empty strings under both
 * keys through Storage, and only when the Completable is subscribed.
 */
package kh.org.nbc.bakongauth.repository

import io.reactivex.Completable
import javax.inject.Inject
import kh.org.nbc.bakongauth.data.storage.SecureStorage
import kh.org.nbc.bakongauth.data.storage.Storage
import kh.org.nbc.bakongauth.view.activity.work.TokenRefresherRepository

class AccessTokenRepositoryImpl @Inject constructor(
    private val secureStorage: SecureStorage,
    private val storage: Storage,
    private val tokenRefresherRepository: TokenRefresherRepository
) : AccessTokenRepository {
    override fun saveToken(token: String) {
        secureStorage.save(TOKEN_KEY, "Bearer $token")
    }

    override fun getToken(): String? = secureStorage.retrieveString(TOKEN_KEY)

    override fun saveSession(durationInMs: Long) {
        val sessionTime = System.currentTimeMillis()
        val expirationTimeInMs = sessionTime + durationInMs
        secureStorage.save(key = SESSION, value = "$expirationTimeInMs")

        tokenRefresherRepository.scheduleUpdatingToken(durationInMs)
    }

    override fun isTokenValid(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        // A missing session counts as 0, which makes the token invalid. A session saved at 1000 ms
        // with a duration of 500 stays valid until the clock passes 1500.
        val savedSession = secureStorage.retrieveString(SESSION)?.toLong() ?: 0L

        return savedSession > currentTimeMillis
    }

    override fun remove(): Completable = Completable.fromCallable {
        storage.save(TOKEN_KEY, "")
        storage.save(SESSION, "")
    }

    companion object {
        private const val SESSION = "SESSION"
        private const val TOKEN_KEY = "TOKEN KEY"
    }
}
