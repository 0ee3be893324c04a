/*
 * Checks OTP request and verification against the local AuthServer. requestOtp returns a requestId
 * and a positive duration. The six-digit code is read from the server's SMS outbox with lastCode.
 * A wrong code is sent first through the raw route and must give ERROR. Then the real code, sent
 * through PhoneVerificationRepositoryImpl on the same requestId, gives a session with a positive
 * duration.
 */
package kh.org.nbc.bakongauth.repository

import android.app.Application
import kh.org.nbc.bakongauth.data.request.PhoneOtpRequest
import kh.org.nbc.bakongauth.data.request.PhoneVerifyRequest
import kh.org.nbc.bakongauth.error.ErrorCodes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** OTP through the server stand-in: the code goes to the SMS outbox and only that code verifies. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PhoneVerificationRepositoryImplTest {

    private val standIn = StandInServer(RuntimeEnvironment.getApplication())
    private val repository = PhoneVerificationRepositoryImpl(standIn.route)

    @After
    fun stop() = standIn.stop()

    @Test
    fun codeFromTheOutboxVerifiesAndAWrongCodeIsRefused() {
        val otp = repository.requestOtp(PhoneOtpRequest("85512345678")).blockingGet()
        assertTrue(otp.durationMs!! > 0)
        val code = standIn.lastCode("85512345678")
        // Adds one and wraps at a million, so the wrong code stays six digits and never equals the
        // real one: 123456 gives 123457, 999999 gives 000000.
        val wrongCode = "%06d".format((code.toInt() + 1) % 1_000_000)

        // The wrong code goes first on the same requestId, so the refusal cannot come from a
        // request already verified.
        val refused = standIn.route.verifyOtp(PhoneVerifyRequest(otp.requestId!!, wrongCode)).blockingGet()
        val verified = repository.verifyOtp(PhoneVerifyRequest(otp.requestId!!, code)).blockingGet()

        assertEquals(ErrorCodes.ERROR, refused.errorCode)
        assertTrue(verified.sessionDurationMs > 0)
    }
}
