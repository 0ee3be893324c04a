package kh.org.nbc.bakongauth.interceptor;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * OkHttp calls this on an authentication challenge. The request returned here becomes the
 * follow-up request.
 */
@Singleton
public class ServerAuthenticator implements Authenticator {

    @Inject
    public ServerAuthenticator() {}

    @Override
    public Request authenticate(Route route, Response response) {
        // Hands back the same request that got the challenge, with no headers changed, once. A
        // challenge to that resent request gives up, so the caller gets the 401.
        if (response.priorResponse() != null) return null;
        return response.request();
    }
}
