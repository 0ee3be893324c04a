/*
 * Declares sign-in, which yields the unwrapped SignInResponse, and PIN-code reset, which keeps the
 * whole BaseResponse because its data type is Unit.
 */
package kh.org.nbc.bakongauth.repository

import io.reactivex.Single
import kh.org.nbc.bakongauth.data.model.BaseResponse
import kh.org.nbc.bakongauth.data.request.ForgotPinCodeRequest
import kh.org.nbc.bakongauth.data.request.SignInRequest
import kh.org.nbc.bakongauth.data.response.SignInResponse
import kotlin.Unit

interface SignInRepository {
    fun signIn(signInRequest: SignInRequest): Single<SignInResponse>
    fun forgotPinCode(forgotPinCodeRequest: ForgotPinCodeRequest): Single<BaseResponse<Unit>>
}
