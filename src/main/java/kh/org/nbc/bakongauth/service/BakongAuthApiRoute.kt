/*
 * Describes the auth server's HTTP endpoints for Retrofit, which builds the implementation at
 * runtime. Each method maps to one path relative to the configured base URL. Where @Body is
 * present, the argument is serialized by the configured converter and sent as the request body.
 * Each method returns an RxJava Single of a BaseResponse envelope around the typed payload. The
 * request is made only when the Single is subscribed, and each new subscription sends it again.
 * The repositories either unwrap data or pass the envelope on.
 */
package kh.org.nbc.bakongauth.service

import io.reactivex.Single
import kh.org.nbc.bakongauth.data.model.BaseResponse
import kh.org.nbc.bakongauth.data.request.AccountExistRequest
import kh.org.nbc.bakongauth.data.request.ForgotPinCodeRequest
import kh.org.nbc.bakongauth.data.request.LoginRequest
import kh.org.nbc.bakongauth.data.request.PhoneOtpRequest
import kh.org.nbc.bakongauth.data.request.PhoneVerifyRequest
import kh.org.nbc.bakongauth.data.request.RegisterKeyRequest
import kh.org.nbc.bakongauth.data.request.RegisterRequest
import kh.org.nbc.bakongauth.data.request.RejectRequest
import kh.org.nbc.bakongauth.data.request.RejectResponse
import kh.org.nbc.bakongauth.data.request.RevokeKeyRequest
import kh.org.nbc.bakongauth.data.request.SignByNotificationRequest
import kh.org.nbc.bakongauth.data.request.SignByQrRequest
import kh.org.nbc.bakongauth.data.request.SignInRequest
import kh.org.nbc.bakongauth.data.request.SignOutRequest
import kh.org.nbc.bakongauth.data.response.AccountExistResponse
import kh.org.nbc.bakongauth.data.response.ForceUpdateResponse
import kh.org.nbc.bakongauth.data.response.LoginResponse
import kh.org.nbc.bakongauth.data.response.PhoneOtpResponse
import kh.org.nbc.bakongauth.data.response.PhoneVerifyResponse
import kh.org.nbc.bakongauth.data.response.RecentActivityResponse
import kh.org.nbc.bakongauth.data.response.RegisterKeyResponse
import kh.org.nbc.bakongauth.data.response.RegisterResponse
import kh.org.nbc.bakongauth.data.response.RevokeKeyResponse
import kh.org.nbc.bakongauth.data.response.SignInResponse
import kh.org.nbc.bakongauth.data.response.SignMessageResponse
import kh.org.nbc.bakongauth.data.response.SignOutResponse
import kotlin.Unit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface BakongAuthApiRoute {

    /**
     * Sending and verifying an OTP are separate endpoints with their own request and response
     * types.
     */
    @POST("v1/otp/send")
    fun requestOtp(@Body phoneOtpRequest: PhoneOtpRequest): Single<BaseResponse<PhoneOtpResponse>>

    @POST("v1/otp/verify")
    fun verifyOtp(@Body phoneVerifyRequest: PhoneVerifyRequest): Single<BaseResponse<PhoneVerifyResponse>>

    @POST("v1/account/register")
    fun register(@Body registerRequest: RegisterRequest): Single<BaseResponse<RegisterResponse>>

    /**
     * The payload type is Unit, so for this reset only the envelope itself carries meaning.
     */
    @POST("v1/account/pincode/reset")
    fun forgotPinCode(@Body forgotPinCodeRequest: ForgotPinCodeRequest): Single<BaseResponse<Unit>>

    @POST("v1/account/exist")
    fun checkAccountExisting(@Body accountExistRequest: AccountExistRequest): Single<BaseResponse<AccountExistResponse>>

    @POST("v1/signin")
    fun signIn(@Body signInRequest: SignInRequest): Single<BaseResponse<SignInResponse>>

    @POST("v1/signout")
    fun signOut(@Body signOutRequest: SignOutRequest): Single<BaseResponse<SignOutResponse>>

    @POST("v1/key/register")
    fun registerKey(@Body registerKeyRequest: RegisterKeyRequest): Single<BaseResponse<RegisterKeyResponse>>

    @POST("v1/key/revoke")
    fun revokeKey(@Body revokeKeyRequest: RevokeKeyRequest): Single<BaseResponse<RevokeKeyResponse>>

    /**
     * Signing by push notification and signing by scanned QR use different paths and request
     * bodies but return the same SignMessageResponse.
     */
    @POST("v1/signature/sign/direct")
    fun signByNotification(@Body signByNotificationRequest: SignByNotificationRequest): Single<BaseResponse<SignMessageResponse>>

    @POST("v1/signature/sign/qr")
    fun signByQr(@Body signByQrRequest: SignByQrRequest): Single<BaseResponse<SignMessageResponse>>

    /**
     * Declines a signing request instead of signing it, and has its own response type.
     */
    @POST("v1/signature/sign/reject")
    fun rejectSign(@Body rejectRequest: RejectRequest): Single<BaseResponse<RejectResponse>>

    /**
     * The platform is fixed in the path, so this always asks for the Android version record, and
     * it sends no body.
     */
    @GET("v1/app/version/ANDROID")
    fun checkForceUpdate(): Single<BaseResponse<ForceUpdateResponse>>

    /**
     * Takes no argument and sends no body, and its payload comes back as a plain String.
     */
    @POST("v1/account/delete")
    fun deleteUserAccount(): Single<BaseResponse<String>>

    /**
     * The activity entries arrive as one list inside a single envelope.
     */
    @GET("v1/activity/get")
    fun getRecentActivity(): Single<BaseResponse<List<RecentActivityResponse>>>

    /**
     * Uses a separate path from v1/signin, with its own request and response types.
     */
    @POST("v1/login")
    fun login(@Body loginRequest: LoginRequest): Single<BaseResponse<LoginResponse>>
}
