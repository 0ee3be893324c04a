/*
 * Checks AccessTokenRepositoryImpl's session window against the clock that AppHost.idleFor moves
 * forward, and that remove clears both the token and the session.
 */
package kh.org.nbc.bakongauth.repository

import kh.org.nbc.bakongauth.AppHost
import kh.org.nbc.bakongauth.data.storage.PreferencesStorage
import kh.org.nbc.bakongauth.SignedInDevice.secureStorage
import kh.org.nbc.bakongauth.view.activity.work.TokenRefresherRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The stored session decides whether the token is valid; remove drops both. */
@RunWith(RobolectricTestRunner::class)
class AccessTokenRepositoryImplTest {

    /**
     * AppHost.boot supplies the application context for the plain preferences, while the secure
     * storage comes from SignedInDevice.
     */
    private val tokens = AccessTokenRepositoryImpl(secureStorage(), PreferencesStorage(AppHost.boot()), TokenRefresherRepositoryImpl())

    @Test
    fun tokenIsValidUntilTheSessionHasRunItsDuration() {
        assertFalse(tokens.isTokenValid())
        tokens.saveSession(60_000)
        // A session of 60,000 ms saved at time t is still valid at t + 59,999 and invalid from t +
        // 60,000.
        AppHost.idleFor(59_999)
        assertTrue(tokens.isTokenValid())
        AppHost.idleFor(1)
        assertFalse(tokens.isTokenValid())
    }

    @Test
    fun removeDropsTheTokenAndTheSession() {
        tokens.saveToken("abc")
        tokens.saveSession(60_000)
        assertEquals("Bearer abc", tokens.getToken())

        tokens.remove().blockingAwait()
        assertNull(tokens.getToken())
        assertFalse(tokens.isTokenValid())
    }
}
