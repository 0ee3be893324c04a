/*
 * Thin wrapper over the auth API for the OTP flow. Both calls forward the request unchanged and
 * map the response envelope to its data field, so callers see only the payload.
 */
package kh.org.nbc.bakongauth.repository

import io.reactivex.Single
import javax.inject.Inject
import kh.org.nbc.bakongauth.data.request.PhoneOtpRequest
import kh.org.nbc.bakongauth.data.request.PhoneVerifyRequest
import kh.org.nbc.bakongauth.data.response.PhoneOtpResponse
import kh.org.nbc.bakongauth.data.response.PhoneVerifyResponse
import kh.org.nbc.bakongauth.service.BakongAuthApiRoute

class PhoneVerificationRepositoryImpl @Inject constructor(private val bakongAuthApiRoute: BakongAuthApiRoute) :
    PhoneVerificationRepository {

    override fun requestOtp(phone: PhoneOtpRequest): Single<PhoneOtpResponse> {
        // Unwraps the response envelope. A null data fails the Single there.
        return bakongAuthApiRoute.requestOtp(phone).map { it.data }
    }

    /**
     * No check of the code happens here; whether verification passes depends only on the server's
     * response.
     */
    override fun verifyOtp(phoneVerifyRequest: PhoneVerifyRequest): Single<PhoneVerifyResponse> {
        return bakongAuthApiRoute.verifyOtp(phoneVerifyRequest)
            .map { it.data }
    }
}
