package kh.org.nbc.bakongauth.view.activity.login

import android.view.View
import kh.org.nbc.bakongauth.AppHost
import kh.org.nbc.bakongauth.AppHost.lastCode
import kh.org.nbc.bakongauth.AppHost.tap
import kh.org.nbc.bakongauth.AppHost.text
import kh.org.nbc.bakongauth.AppHost.type
import kh.org.nbc.bakongauth.AppHost.shown
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.view.custom_view.AttemptOtpBottomSheet
import kh.org.nbc.bakongauth.view.dialog.AlertDialogInformation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/** The OTP screen's countdown, resend, wrong code and attempt ban. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PhoneVerificationActivityTest {

    private val server = AppHost.startServer()

    @After
    fun stop() = server.stop()

    private fun otpScreen(): PhoneVerificationActivity {
        val registration = AppHost.launchRegistration()
        registration.type(R.id.phoneNumberEdittextView, "12345678")
        registration.tap(R.id.registerButton)
        return AppHost.startNext() as PhoneVerificationActivity
    }

    private fun PhoneVerificationActivity.resendAfterCountdown() {
        val resend = findViewById<View>(R.id.resendTextView)
        assertFalse(resend.isEnabled)
        AppHost.idleFor(60_000)
        assertEquals(getString(R.string.expired_message, "00"), text(R.id.expiredMessageTextView))
        assertTrue(resend.isEnabled)
        tap(R.id.resendTextView)
        AppHost.waitFor { if (resend.isEnabled) null else true }
    }

    @Test
    fun wrongCodeIsRefusedAndResendSendsANewCode() {
        val otp = otpScreen()
        val code = server.lastCode("85512345678")
        otp.type(R.id.fakeEditText, ((code.toInt() + 1) % 1_000_000).toString().padStart(6, '0'))
        val error = otp.shown<AlertDialogInformation>()
        assertTrue(error.binding.descriptionTextView.text.contains("Wrong code"))

        otp.resendAfterCountdown()
        assertEquals(2, server.service().outbox().size)
    }

    @Test
    fun tooManyCodesEndOnTheAttemptSheet() {
        val otp = otpScreen()
        repeat(2) { otp.resendAfterCountdown() }
        AppHost.idleFor(60_000)
        otp.tap(R.id.resendTextView)
        val sheet = otp.shown<AttemptOtpBottomSheet>()
        assertEquals(otp.getString(R.string.go_back), sheet.requireView().findViewById<android.widget.TextView>(R.id.btn_cancel_attempt_otp).text)
        sheet.requireView().findViewById<View>(R.id.btn_cancel_attempt_otp).performClick()
        assertTrue(otp.isFinishing)
    }
}
