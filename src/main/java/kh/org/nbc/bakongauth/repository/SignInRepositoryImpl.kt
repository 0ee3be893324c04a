/*
 * Implements sign-in and PIN reset as direct calls to BakongAuthApiRoute. Only sign-in unwraps the
 * envelope, and any call error fails the returned Single unchanged.
 */
package kh.org.nbc.bakongauth.repository

import io.reactivex.Single
import javax.inject.Inject
import kh.org.nbc.bakongauth.data.model.BaseResponse
import kh.org.nbc.bakongauth.data.request.ForgotPinCodeRequest
import kh.org.nbc.bakongauth.data.request.SignInRequest
import kh.org.nbc.bakongauth.data.response.SignInResponse
import kh.org.nbc.bakongauth.service.BakongAuthApiRoute
import kotlin.Unit

class SignInRepositoryImpl @Inject constructor(
    private val bakongAuthApiRoute: BakongAuthApiRoute,
) : SignInRepository {

    override fun signIn(signInRequest: SignInRequest): Single<SignInResponse> {
        return bakongAuthApiRoute.signIn(signInRequest)
            .map {
                // A null data field fails the Single here, as in the other repositories.
                it.data
            }
    }

    /**
     * Returned as is, so callers get the whole envelope rather than a payload.
     */
    override fun forgotPinCode(forgotPinCodeRequest: ForgotPinCodeRequest): Single<BaseResponse<Unit>> {
        return bakongAuthApiRoute.forgotPinCode(forgotPinCodeRequest)
    }
}
