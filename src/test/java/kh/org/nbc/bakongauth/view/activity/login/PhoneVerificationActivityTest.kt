/*
 * Tests the OTP screen reached from registration against the server's outbox. It covers a wrong
 * code, the resend countdown and the limit on attempts. A resend that fails with a connection
 * error is tested on the view model, with a repository that returns that error. otpScreen
 * registers the local number and returns the code screen. resendAfterCountdown waits out the
 * one-minute countdown, taps resend and waits until the button is disabled again.
 */
package kh.org.nbc.bakongauth.view.activity.login

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import io.reactivex.Single
import java.net.ConnectException
import kh.org.nbc.bakongauth.AppHost
import kh.org.nbc.bakongauth.AppHost.lastCode
import kh.org.nbc.bakongauth.AppHost.tap
import kh.org.nbc.bakongauth.AppHost.text
import kh.org.nbc.bakongauth.AppHost.type
import kh.org.nbc.bakongauth.AppHost.shown
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.data.model.UserInfo
import kh.org.nbc.bakongauth.data.network.RxSchedulersImpl
import kh.org.nbc.bakongauth.data.request.PhoneOtpRequest
import kh.org.nbc.bakongauth.data.request.PhoneVerifyRequest
import kh.org.nbc.bakongauth.data.response.PhoneOtpResponse
import kh.org.nbc.bakongauth.repository.PhoneVerificationRepository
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
import org.robolectric.shadows.ShadowDialog

/**
 * The OTP screen's countdown, resend, wrong code and attempt ban, and a resend that the network
 * cuts off.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PhoneVerificationActivityTest {

    private val server = AppHost.startServer()

    @After
    fun stop() = server.stop()

    private fun otpScreen(): PhoneVerificationActivity {
        val registration = AppHost.launchRegistration()
        // The local digits; the code below is looked up under 85512345678, the same number with
        // the 855 prefix.
        registration.type(R.id.phoneNumberEdittextView, "12345678")
        registration.tap(R.id.registerButton)
        return AppHost.startNext() as PhoneVerificationActivity
    }

    private fun PhoneVerificationActivity.resendAfterCountdown() {
        val resend = findViewById<View>(R.id.resendTextView)
        // Resend stays disabled while the countdown runs.
        assertFalse(resend.isEnabled)
        AppHost.idleFor(60_000)
        // After 60 s, the expiry message shows 00 and resend is enabled.
        assertEquals(getString(R.string.expired_message, "00"), text(R.id.expiredMessageTextView))
        assertTrue(resend.isEnabled)
        tap(R.id.resendTextView)
        // The lambda gives true once resend is disabled again, which shows the tap was taken and
        // the countdown restarted.
        AppHost.waitFor { if (resend.isEnabled) null else true }
    }

    @Test
    fun wrongCodeIsRefusedAndResendSendsANewCode() {
        val otp = otpScreen()
        val code = server.lastCode("85512345678")
        // Adds one to the sent code, wraps 999999 to 0 and pads back to six digits, so it always
        // differs from the real code. For example, 000123 becomes 000124.
        val wrong = ((code.toInt() + 1) % 1_000_000).toString().padStart(6, '0')
        otp.type(R.id.fakeEditText, wrong)
        val cells = otp.findViewById<ViewGroup>(R.id.viewHolder).children
        // Each cell holds one digit, and joined they must match the typed code.
        assertEquals(wrong, cells.joinToString("") { it.findViewById<TextView>(R.id.codeTextView).text })
        val error = otp.shown<AlertDialogInformation>()
        assertTrue(error.binding.descriptionTextView.text.contains("Wrong code"))

        otp.resendAfterCountdown()
        // Two codes are in the outbox, one from registering and one from the resend.
        assertEquals(2, server.service().outbox().size)

        // Turning the phone closes the dialog, whose message was not kept.
        otp.recreate()
        AppHost.idleFor(500)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun resendCutOffByTheNetworkShowsTheConnectionError() {
        // Built directly, with a repository whose requestOtp fails with ConnectException and whose
        // verifyOtp throws if it is ever called.
        val viewModel = PhoneVerificationViewModel(object : PhoneVerificationRepository {
            override fun requestOtp(phone: PhoneOtpRequest) = Single.error<PhoneOtpResponse>(ConnectException())
            override fun verifyOtp(phoneVerifyRequest: PhoneVerifyRequest) = throw AssertionError()
        }, RxSchedulersImpl())
        viewModel.userInfo = UserInfo().apply { username = "85512345678" }
        viewModel.resendOtp()

        // Waits until the view model publishes an error, then checks that it carries the
        // connection-failed title.
        assertEquals(R.string.connection_failed, AppHost.waitFor { viewModel.error.value }!!.titleRes)
    }

    @Test
    fun tooManyCodesEndOnTheAttemptSheet() {
        val otp = otpScreen()
        // Two resends follow the first code. After a third countdown, the next tap brings the
        // attempt sheet instead of a code.
        repeat(2) { otp.resendAfterCountdown() }
        AppHost.idleFor(60_000)
        otp.tap(R.id.resendTextView)
        val sheet = otp.shown<AttemptOtpBottomSheet>()
        assertEquals(otp.getString(R.string.go_back), sheet.requireView().findViewById<android.widget.TextView>(R.id.btn_cancel_attempt_otp).text)
        sheet.requireView().findViewById<View>(R.id.btn_cancel_attempt_otp).performClick()
        // The sheet's go-back button closes the OTP screen.
        assertTrue(otp.isFinishing)
    }
}
