/*
 * Dagger wiring for the networking layer. One OkHttpClient is built with client-certificate TLS,
 * 60-second timeouts and three interceptors. That client feeds a single Retrofit-backed
 * NetworkApiCreator, which builds the BakongAuthApiRoute service on each injection. The module
 * also supplies app-wide helpers: an Ed25519Sha3 signer, a SecureRandom, coroutine dispatchers and
 * a root/emulator detector. It binds interfaces such as AppConfig and ErrorChecker to their
 * implementations.
 */
package kh.org.nbc.bakongauth.di.module;

import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.scottyab.rootbeer.RootBeer;

import dagger.Binds;
import dagger.Provides;

import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;
import javax.net.ssl.X509TrustManager;

import jp.co.drarovia.core_base_impl.root.EmulatorUtil;
import jp.co.drarovia.crypto.ed25519.Ed25519Sha3;

import kh.org.nbc.bakongauth.R;
import kh.org.nbc.bakongauth.data.model.AppBuildConfig;
import kh.org.nbc.bakongauth.data.model.AppConfig;
import kh.org.nbc.bakongauth.data.network.CoroutineDispatchers;
import kh.org.nbc.bakongauth.data.network.DefaultCoroutineDispatchers;
import kh.org.nbc.bakongauth.data.network.NetworkApiCreator;
import kh.org.nbc.bakongauth.data.network.NetworkApiCreatorImpl;
import kh.org.nbc.bakongauth.data.network.RxSchedulers;
import kh.org.nbc.bakongauth.data.network.RxSchedulersImpl;
import kh.org.nbc.bakongauth.data.network.SessionConverterFactory;
import kh.org.nbc.bakongauth.error.ErrorChecker;
import kh.org.nbc.bakongauth.error.ErrorCheckerImpl;
import kh.org.nbc.bakongauth.interactor.RootDetector;
import kh.org.nbc.bakongauth.interactor.RootDetectorImpl;
import kh.org.nbc.bakongauth.interceptor.ErrorHandlerInterceptor;
import kh.org.nbc.bakongauth.interceptor.TokenInterceptor;
import kh.org.nbc.bakongauth.service.BakongAuthApiRoute;

import nl.altindag.ssl.SSLFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

@dagger.Module
public abstract class NetworkModule {

    /**
     * Wherever AppConfig is requested, Dagger supplies AppBuildConfig, scoped as one instance per
     * component.
     */
    @Binds
    @Singleton
    abstract AppConfig provideAppConfig(AppBuildConfig appBuildConfig);

    @Binds
    @Singleton
    abstract RxSchedulers provideRxScheduler(RxSchedulersImpl rxSchedulersImpl);

    @Binds
    @Singleton
    abstract ErrorChecker provideErrorCheckerImpl(ErrorCheckerImpl errorCheckerImpl);

    /**
     * Builds the shared client. The logging interceptor records full request and response bodies
     * only when isDebug is true and logs nothing otherwise.
     */
    @Provides
    @Singleton
    static OkHttpClient provideOkHttpClient(TokenInterceptor tokenInterceptor, AppConfig appConfig, Context context, ErrorHandlerInterceptor errorHandlerInterceptor) {
        final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        if (appConfig.isDebug()) {
            logging.level(HttpLoggingInterceptor.Level.BODY);
        } else {
            logging.level(HttpLoggingInterceptor.Level.NONE);
        }
        // The raw resource is read as a PKCS#12 keystore supplying this client's certificate and
        // key for mutual TLS.
        InputStream inputStream = context.getResources().openRawResource(R.raw.android_client);

        // TLS configurations
        char[] password = "password".toCharArray();
        // The trust side uses the platform's default trust material, so servers are verified
        // against system trust while the app presents its own identity.
        SSLFactory sslFactory = SSLFactory.builder()
                .withIdentityMaterial(inputStream, password, "pkcs12")
                .withDefaultTrustMaterial()
                .build();
        // On API 24 and above, the trust manager is passed explicitly alongside the socket
        // factory; older releases use the single-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // tokenInterceptor is a network interceptor, so it runs for every actual network
            // request, including retries. errorHandlerInterceptor and logging are application
            // interceptors that run in the order added, with errorHandler outermost.
            return new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .addNetworkInterceptor(tokenInterceptor)
                    .sslSocketFactory(sslFactory.getSslSocketFactory(), (X509TrustManager) sslFactory.getTrustManager().get())
                    .retryOnConnectionFailure(true)
                    .addInterceptor(errorHandlerInterceptor)
                    .addInterceptor(logging)
                    .build();
        } else {
            return new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .addNetworkInterceptor(tokenInterceptor)
                    .sslSocketFactory(sslFactory.getSslSocketFactory())
                    .retryOnConnectionFailure(true)
                    .addInterceptor(errorHandlerInterceptor)
                    .addInterceptor(logging)
                    .build();
        }
    }

    /**
     * Singleton Retrofit on the shared client. Retrofit's baseUrl rejects a URL whose path does
     * not end in a slash, so getBaseUrl must supply one. The RxJava2 adapter lets service methods
     * return RxJava 2 types.
     */
    @Provides
    @Singleton
    static NetworkApiCreator provideApiCreator(OkHttpClient okHttpClient, AppConfig appConfig, SessionConverterFactory factory) {
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(appConfig.getBaseUrl())
                .addConverterFactory(factory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return new NetworkApiCreatorImpl(retrofit);
    }

    @Provides
    @Singleton
    static Gson provideGson() {
        return new Gson();
    }

    /**
     * Not scoped, so every injection calls create again on the singleton creator.
     */
    @Provides
    static BakongAuthApiRoute provideBakongAuthApiRoute(NetworkApiCreator networkApiCreator) {
        return networkApiCreator.create(BakongAuthApiRoute.class);
    }

    @Provides
    @Singleton
    static Ed25519Sha3 provideEd25519Sha3() {
        return new Ed25519Sha3();
    }

    /**
     * Prefers the SHA1PRNG algorithm and falls back to the platform default SecureRandom if no
     * provider offers it.
     */
    @Provides
    @Singleton
    static SecureRandom provideSecureRandom() {
        try {
            return SecureRandom.getInstance("SHA1PRNG");
        } catch (NoSuchAlgorithmException e) {
            return new SecureRandom();
        }
    }

    @Provides
    @Singleton
    static CoroutineDispatchers provideCoroutineDispatchers() {
        return new DefaultCoroutineDispatchers();
    }

    /**
     * Unscoped: each injection builds fresh RootBeer and EmulatorUtil instances from the given
     * context.
     */
    @Provides
    static RootDetector provideRootDetector(Context context) {
        RootBeer rootBeer = new RootBeer(context);
        EmulatorUtil emulatorUtil = new EmulatorUtil();
        return new RootDetectorImpl(rootBeer, emulatorUtil);
    }

}
