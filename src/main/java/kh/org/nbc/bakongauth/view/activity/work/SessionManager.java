/*
 * Contract for reading and replacing a SessionState, and for clearing the session.
 */
package kh.org.nbc.bakongauth.view.activity.work;

public interface SessionManager {
    void clearSession();

    SessionState getSessionState();

    void setSessionState(SessionState sessionState);
}
