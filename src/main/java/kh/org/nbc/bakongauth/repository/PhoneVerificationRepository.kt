/*
 * Contract for the phone OTP flow: request a code for a phone, then verify it. Each call emits the
 * response payload rather than the envelope.
 */
package kh.org.nbc.bakongauth.repository

import io.reactivex.Single
import kh.org.nbc.bakongauth.data.request.PhoneOtpRequest
import kh.org.nbc.bakongauth.data.request.PhoneVerifyRequest
import kh.org.nbc.bakongauth.data.response.PhoneOtpResponse
import kh.org.nbc.bakongauth.data.response.PhoneVerifyResponse

interface PhoneVerificationRepository {

    fun requestOtp(phone: PhoneOtpRequest): Single<PhoneOtpResponse>
    fun verifyOtp(phoneVerifyRequest: PhoneVerifyRequest): Single<PhoneVerifyResponse>
}
