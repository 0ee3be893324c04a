/*
 * Keeps the session state in memory for the life of this singleton, starting as UNAUTHORIZED in
 * each new instance. Clearing it resets the state and removes the stored access token.
 */
package kh.org.nbc.bakongauth.view.activity.work

import javax.inject.Inject
import javax.inject.Singleton

import kh.org.nbc.bakongauth.repository.AccessTokenRepository

@Singleton
class SessionManagerImpl @Inject constructor(
    private val accessTokenRepository: AccessTokenRepository,
) : SessionManager {

    private var sessionState = SessionState.UNAUTHORIZED
    override fun setSessionState(sessionState: SessionState) {
        this.sessionState = sessionState
    }

    override fun getSessionState(): SessionState = sessionState

    override fun clearSession() {
        sessionState = SessionState.UNAUTHORIZED
        accessTokenRepository.remove()
    }
}
