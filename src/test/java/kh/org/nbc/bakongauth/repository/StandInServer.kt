/*
 * Runs an AuthServer inside the test JVM and builds the app's BakongAuthApiRoute to it. The route
 * is built from the app's own pieces: secure storage, AppBuildConfig, TokenInterceptor,
 * SessionConverterFactory and the RxJava2 call adapter. The constructor sets app.baseUrl before
 * AppBuildConfig is created, and Retrofit takes its base URL from appConfig.baseUrl. stop shuts
 * the server and clears that property. register walks the phone flow of OTP request, OTP
 * verification and registration. It saves the returned token in the AccessTokenRepositoryImpl that
 * TokenInterceptor reads, so later calls through route carry it.
 */
package kh.org.nbc.bakongauth.repository

import android.content.Context
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import javax.net.ssl.X509TrustManager
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.data.model.AppBuildConfig
import kh.org.nbc.bakongauth.data.network.NetworkApiCreatorImpl
import kh.org.nbc.bakongauth.data.network.SessionConverterFactory
import kh.org.nbc.bakongauth.data.request.PhoneOtpRequest
import kh.org.nbc.bakongauth.data.request.PhoneVerifyRequest
import kh.org.nbc.bakongauth.data.request.RegisterRequest
import kh.org.nbc.bakongauth.data.storage.PreferencesStorage
import kh.org.nbc.bakongauth.data.storage.SecureCipherImpl
import kh.org.nbc.bakongauth.data.storage.SecureStorageImpl
import kh.org.nbc.bakongauth.interceptor.TokenInterceptor
import kh.org.nbc.bakongauth.service.BakongAuthApiRoute
import kh.org.nbc.bakongauth.view.activity.work.TokenRefresherRepository
import nl.altindag.ssl.SSLFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import server.AuthServer

/**
 * The server stand-in (stubs/server) in this JVM, and the app's route to it over Retrofit and
 * OkHttp built as NetworkModule builds them, less the interceptors that are not in the build yet.
 * The test JVM trusts the server's certificate through javax.net.ssl.trustStore (pom.xml).
 */
class StandInServer(context: Context) {

    val server = AuthServer(0)
    val secureStorage = SecureStorageImpl(PreferencesStorage(context), SecureCipherImpl(context))
    /**
     * Both are assigned in init, after app.baseUrl has been set.
     */
    val appConfig: AppBuildConfig
    val route: BakongAuthApiRoute
    /**
     * Scheduling and cancelling token refresh are no-ops here; tokens are only saved and read.
     */
    private val accessTokens = AccessTokenRepositoryImpl(secureStorage, PreferencesStorage(context), object : TokenRefresherRepository {
        override fun scheduleUpdatingToken(expirationTime: Long) = Unit
        override fun cancel() = Unit
    })

    init {
        // Set before AppBuildConfig is built and cleared in stop, so each test sees its own
        // server's URL.
        System.setProperty("app.baseUrl", server.baseUrl())
        appConfig = AppBuildConfig(context, secureStorage)
        // The client presents the identity in R.raw.android_client as PKCS12 and uses the default
        // trust material for the server's certificate.
        val sslFactory = SSLFactory.builder()
            .withIdentityMaterial(context.resources.openRawResource(R.raw.android_client), "password".toCharArray(), "pkcs12")
            .withDefaultTrustMaterial()
            .build()
        // 60-second connect, write and read timeouts, with connection retry on. As a network
        // interceptor, TokenInterceptor sees each request actually sent.
        val client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addNetworkInterceptor(TokenInterceptor(accessTokens, appConfig))
            .sslSocketFactory(sslFactory.sslSocketFactory, sslFactory.trustManager.get() as X509TrustManager)
            .retryOnConnectionFailure(true)
            .build()
        val retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(appConfig.baseUrl)
            .addConverterFactory(SessionConverterFactory(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        // NetworkApiCreatorImpl turns this Retrofit into the route that every repository in these
        // tests calls.
        route = NetworkApiCreatorImpl(retrofit).create(BakongAuthApiRoute::class.java)
    }

    fun stop() {
        server.stop()
        System.clearProperty("app.baseUrl")
    }

    /** The code in the last SMS sent to the phone, found as the app's SMS reader finds it. */
    fun lastCode(phone: String): String {
        // last picks the newest outbox entry for this phone; with none, it throws
        // NoSuchElementException.
        val sms = server.service().outbox().last { it["phone"] == phone }
        // Takes the first run of six digits in the SMS text; if there is none, the !! throws.
        return Regex("\\d{6}").find(sms["text"] as String)!!.value
    }

    /** Registers the phone account after verifying the phone, and keeps its token as the app does. */
    fun register(phone: String, pinCodeHash: String, deviceId: String) {
        // The OTP is verified first, and its requestId is then sent as otpRequestId in the
        // registration.
        val otp = PhoneVerificationRepositoryImpl(route).requestOtp(PhoneOtpRequest(phone)).blockingGet()
        PhoneVerificationRepositoryImpl(route).verifyOtp(PhoneVerifyRequest(otp.requestId!!, lastCode(phone))).blockingGet()
        val request = RegisterRequest().apply {
            this.deviceId = deviceId
            provider = "PHONE"
            pincodeHash = pinCodeHash
            username = phone
            fullname = "Test Merchant"
            otpRequestId = otp.requestId
        }
        // The registration's access token is required by !! and is saved where TokenInterceptor
        // reads it.
        accessTokens.saveToken(RegisterRepositoryImpl(route).register(request).blockingGet().accessToken!!)
    }
}
