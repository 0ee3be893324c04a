/*
 * Adds headers to every request passing through the OkHttp chain. intercept copies the incoming
 * request into a builder. If the request carries no Authorization header yet, it adds the stored
 * token when one exists, the configured language and an app version tag. It then forwards the
 * rebuilt request down the chain.
 */
package kh.org.nbc.bakongauth.interceptor;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import kh.org.nbc.bakongauth.data.model.AppConfig;
import kh.org.nbc.bakongauth.repository.AccessTokenRepository;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
public class TokenInterceptor implements Interceptor {

    private static final String ACCESS_TOKEN_HEADER = "Authorization";
    private static final String ACCEPT_LANGUAGE = "Accept-Language";
    private static final String APP_VERSION = "App-Version";
    /**
     * This is the prefix of the App-Version value: a version name of "2.1.0" gives the header
     * "ANDROID-2.1.0".
     */
    private static final String ANDROID = "ANDROID";

    private final AccessTokenRepository tokenRepository;
    private final AppConfig appConfig;

    @Inject
    public TokenInterceptor(AccessTokenRepository tokenRepository, AppConfig appConfig) {
        this.tokenRepository = tokenRepository;
        this.appConfig = appConfig;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        // Skip if the request already has an Authorization header
        if (chain.request().header(ACCESS_TOKEN_HEADER) == null) {
            // The repository is read on every request, so a newly stored token is used from the
            // next call on; a null token simply leaves Authorization off.
            String token = tokenRepository.getToken();
            if (token != null) {
                builder.addHeader(ACCESS_TOKEN_HEADER, token);
            }

            // These two headers are inside the same check, so a request that already has its own
            // Authorization header goes out without Accept-Language or App-Version; addHeader
            // appends rather than replaces existing values.
            builder.addHeader(ACCEPT_LANGUAGE, appConfig.getLanguage());
            builder.addHeader(APP_VERSION, ANDROID.concat("-").concat(appConfig.getVersionName()));
        }

        return chain.proceed(builder.build());
    }
}
