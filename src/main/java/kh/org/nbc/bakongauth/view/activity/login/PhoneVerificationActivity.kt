/*
 * Runs the phone verification screen, where the user enters a one-time code that was sent by SMS.
 * The launching intent supplies the user info and expiry time, which are stored on the injected
 * view model. Code input and resend clicks go to the view model. Its otpVerified, error and
 * viewState streams then drive navigation and UI updates. For SMS autofill, onResume starts an SMS
 * User Consent request and registers the receiver. The receiver opens the consent screen.
 * onActivityResult then passes the approved message text to viewModel.onSmsReceive, and onPause
 * unregisters the receiver.
 */
package kh.org.nbc.bakongauth.view.activity.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetriever.SMS_RETRIEVED_ACTION
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import javax.inject.Inject
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.core.hide
import kh.org.nbc.bakongauth.core.show
import kh.org.nbc.bakongauth.data.model.ActionType
import kh.org.nbc.bakongauth.data.model.UserInfo
import kh.org.nbc.bakongauth.databinding.ActivityPhoneVerificationBinding
import kh.org.nbc.bakongauth.view.BakongAuthApplication
import kh.org.nbc.bakongauth.view.activity.base.BaseActivity
import kh.org.nbc.bakongauth.view.activity.pincode.NewPinCodeActivity
import kh.org.nbc.bakongauth.view.activity.registration.DisplayNameActivity
import kh.org.nbc.bakongauth.view.custom_view.AttemptOtpBottomSheet

class PhoneVerificationActivity : BaseActivity() {

    private lateinit var binding: ActivityPhoneVerificationBinding

    @Inject
    lateinit var viewModel: PhoneVerificationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BakongAuthApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityPhoneVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This runs before the description text is set below, because that text reads
        // viewModel.userInfo.username, which is filled here.
        getIntentData()
        observe()
        binding.wrongNumberTextView.setOnClickListener {
            finish()
        }
        // Resend starts disabled. It is enabled again only by a CountdownFinished state or by a
        // Countdown state whose timeLeft is "00".
        setResendOtpEnabled(false)
        binding.resendTextView.setOnClickListener {
            viewModel.resendOtp()
        }
        binding.verifyCodeView.onPinCodeListener {
            // Verification is sent only once the entered text has at least six characters, so
            // partial input never reaches the view model.
            if (it.count() >= VERIFICATION_CODE_LENGTH) {
                viewModel.verifyOtp(it)
            }
        }
        binding.otpDescriptionTextView.text = getString(
            R.string.otp_description,
            viewModel.userInfo.username
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            SMS_CONSENT_REQUEST ->
                if (resultCode == RESULT_OK) {
                    // A missing intent or extra becomes an empty string, so onSmsReceive always
                    // receives a non-null value.
                    data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE).orEmpty().let {
                        viewModel.onSmsReceive(it)
                    }
                }
        }
    }

    override fun onPause() {
        super.onPause()
        // unregister checks the isRegistered flag, so this call does nothing if registration never
        // happened because the consent request failed.
        smsVerificationReceiver.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Passing null as the sender accepts a consent message from any sender. The receiver is
        // registered only after the request succeeds.
        SmsRetriever.getClient(this).startSmsUserConsent(null)
            .addOnSuccessListener {
                val intentFilter = IntentFilter(SMS_RETRIEVED_ACTION)
                smsVerificationReceiver.register(this, intentFilter)
            }
    }

    private fun getIntentData() {
        // The cast assumes launch supplied USER_INFO. Every later step reads viewModel.userInfo.
        viewModel.userInfo = intent.getSerializableExtra(USER_INFO) as UserInfo
        // A missing or null expiry reads as 0, because launch accepts a nullable Long.
        viewModel.expiredAt = intent.getLongExtra(EXPIRED_KEY, 0)
    }

    private fun observe() {

        viewModel.otpVerified.observe(this) {
            hide(binding.progressBar)
            // SIGN_IN and FORGOT_PIN_CODE both lead to choosing a new PIN. Any other action type,
            // or a null one, continues to display-name registration.
            if (viewModel.userInfo.actionType == ActionType.SIGN_IN.name ||
                viewModel.userInfo.actionType == ActionType.FORGOT_PIN_CODE.name
            ) {
                NewPinCodeActivity.launch(
                    this,
                    viewModel.userInfo,
                )
            } else {
                DisplayNameActivity.launch(this, viewModel.userInfo)
            }
            // The screen closes after either navigation, so Back does not return to a code that
            // has already been used.
            finish()
        }

        viewModel.error.observe(this) {
            onError(it)
            hide(binding.progressBar)
            // Clearing the input after an error lets the user type a fresh code. Without it, the
            // field would still hold the rejected digits.
            binding.verifyCodeView.clear()
        }

        viewModel.viewState.observe(this) {
            render(it)
        }
    }

    private fun render(viewState: PhoneVerificationViewState) {
        when (viewState) {
            PhoneVerificationViewState.Loading ->
                show(binding.progressBar)
            PhoneVerificationViewState.OtpResendSucceeded -> {
                setResendOtpEnabled(false)
                hide(binding.progressBar)
            }
            PhoneVerificationViewState.CountdownFinished -> {
                setResendOtpEnabled(true)
            }
            is PhoneVerificationViewState.AttemptBanned -> {
                hide(binding.progressBar)
                // Dismissing the sheet closes this screen, so a banned user cannot keep trying
                // from here.
                AttemptOtpBottomSheet(
                    alertMessage = viewState.description,
                    onDismiss = { finish() }
                )
                    .apply {
                        setTextButton(this@PhoneVerificationActivity.getString(R.string.go_back))
                        show(supportFragmentManager, "")
                    }
            }
            is PhoneVerificationViewState.Countdown -> {
                binding.expiredMessageTextView.text = getString(
                    R.string.expired_message,
                    viewState.timeLeft
                )
                // A timeLeft of "00" enables resend here as well, so resend does not depend only
                // on CountdownFinished.
                if (viewState.timeLeft == "00") {
                    setResendOtpEnabled(true)
                }
            }
            PhoneVerificationViewState.InvalidSmsContent -> {
                Toast.makeText(this, "Message content is invalid", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Besides setting the enabled flag, this also changes the text color. A disabled resend link
     * then appears in the secondary text color.
     */
    private fun setResendOtpEnabled(enable: Boolean) {
        binding.resendTextView.isEnabled = enable
        if (enable) {
            binding.resendTextView
                .setTextColor(
                    AppCompatResources.getColorStateList(this, R.color.colorPrimary)
                )
        } else {
            binding.resendTextView
                .setTextColor(
                    AppCompatResources.getColorStateList(this, R.color.textColorSecondary)
                )
        }
    }

    private val smsVerificationReceiver = object : BroadcastReceiver() {

        // This flag guards unregister, because unregistering a receiver that is not registered
        // throws.
        private var isRegistered = false

        fun register(context: Context, intentFilter: IntentFilter) {
            // On Android 13 and above, an exported flag is required for this registration. Senders
            // are still limited to holders of SmsRetriever.SEND_PERMISSION.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(
                    this,
                    intentFilter,
                    SmsRetriever.SEND_PERMISSION,
                    null,
                    Context.RECEIVER_EXPORTED
                )
            } else {
                context.registerReceiver(this, intentFilter, SmsRetriever.SEND_PERMISSION, null)
            }
            isRegistered = true
        }

        fun unregister(context: Context) {
            if (isRegistered) {
                context.unregisterReceiver(this)
                isRegistered = false
            }
        }

        override fun onReceive(context: Context, intent: Intent) {
            if (SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                // Only a SUCCESS status has an effect. The consent intent opens the system prompt,
                // and its result returns through onActivityResult with SMS_CONSENT_REQUEST.
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        startActivityForResult(
                            intent.extras?.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT),
                            SMS_CONSENT_REQUEST
                        )
                    }
                }
            }
        }
    }

    companion object {

        private const val SMS_CONSENT_REQUEST = 1
        private const val USER_INFO = "USER_INFO"
        private const val EXPIRED_KEY = "EXPIRED_KEY"
        /**
         * This is the minimum input length that triggers verifyOtp.
         */
        private const val VERIFICATION_CODE_LENGTH = 6

        fun launch(context: Context, userInfo: UserInfo, expiredAt: Long?) {
            Intent(context, PhoneVerificationActivity::class.java).apply {
                putExtra(USER_INFO, userInfo)
                // A nullable Long is stored as a boxed value. getIntentData reads it back with
                // getLongExtra, which defaults to 0.
                putExtra(EXPIRED_KEY, expiredAt)
                context.startActivity(this)
            }
        }
    }
}
