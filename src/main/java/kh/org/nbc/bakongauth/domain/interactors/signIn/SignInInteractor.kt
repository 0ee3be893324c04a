/*
 * Declares sign-in and a forgotten-PIN request. The forgotten-PIN call yields a BaseResponse whose
 * payload type is Unit.
 */
package kh.org.nbc.bakongauth.domain.interactors.signIn

import io.reactivex.Single

import kh.org.nbc.bakongauth.data.model.BaseResponse
import kh.org.nbc.bakongauth.data.request.ForgotPinCodeRequest
import kh.org.nbc.bakongauth.data.request.SignInRequest
import kh.org.nbc.bakongauth.data.response.SignInResponse

import kotlin.Unit

interface SignInInteractor {

    fun signIn(signInRequest: SignInRequest): Single<SignInResponse>
    fun forgotPinCode(forgotPinCodeRequest: ForgotPinCodeRequest): Single<BaseResponse<Unit>>

}
