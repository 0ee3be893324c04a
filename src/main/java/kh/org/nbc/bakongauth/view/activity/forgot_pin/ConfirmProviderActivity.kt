/*
 * Lets a user who forgot their PIN prove who they are through whichever provider the view model
 * reports: a Google or Facebook sign-in, or a phone number that receives a one-time code.
 * Observers on the view model's viewState, otpRequested and error streams drive the screen. render
 * reveals the matching provider control and shows dialogs for a wrong provider, a wrong phone
 * number or used-up attempts. A social sign-in comes back through onActivityResult, which relabels
 * the returned user as a forgot-PIN action and hands it to the view model, and a
 * ProviderAuthenticated state then moves on to choosing a new PIN.
 */
package kh.org.nbc.bakongauth.view.activity.forgot_pin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import javax.inject.Inject

import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.core.hide
import kh.org.nbc.bakongauth.core.show
import kh.org.nbc.bakongauth.core.toast
import kh.org.nbc.bakongauth.data.model.ActionType
import kh.org.nbc.bakongauth.data.model.AuthenticationInfo
import kh.org.nbc.bakongauth.data.model.ProviderType
import kh.org.nbc.bakongauth.data.model.UserInfo
import kh.org.nbc.bakongauth.databinding.ActivityConfirmProviderBinding
import kh.org.nbc.bakongauth.view.BakongAuthApplication
import kh.org.nbc.bakongauth.view.activity.authentication.AuthenticationActivity
import kh.org.nbc.bakongauth.view.activity.base.BaseActivity
import kh.org.nbc.bakongauth.view.activity.login.PhoneVerificationActivity
import kh.org.nbc.bakongauth.view.activity.pincode.NewPinCodeActivity
import kh.org.nbc.bakongauth.view.custom_view.AttemptOtpBottomSheet
import kh.org.nbc.bakongauth.view.custom_view.DynamicBottomSheet

class ConfirmProviderActivity : BaseActivity() {

    private lateinit var binding: ActivityConfirmProviderBinding
    // Stored with the "855" country code prefix
    private var phone: String? = null
        set(value) {
            // A null assignment is ignored and the previous value is kept, while an empty string
            // becomes just "855", which fails the length check on confirm.
            value?.let { field = "855$it" }
        }

    companion object {

        /**
         * Counts only the digits the user typed, before the prefix is added, and the confirm
         * button stays disabled below this count.
         */
        private const val MIN_PHONE_LENGTH = 8

        /**
         * Starts the screen with no extras, so everything it shows comes from the injected view
         * model.
         */
        fun launch(context: Context) {
            val intent = Intent(context, ConfirmProviderActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Filled by the inject call at the top of onCreate, so that call must stay ahead of the
     * observers registered there.
     */
    @Inject
    lateinit var viewModel: ConfirmProviderViewModel

    override fun onCreate(savedInstanceState: Bundle?) {

        (application as BakongAuthApplication).appComponent.inject(this)

        super.onCreate(savedInstanceState)
        binding = ActivityConfirmProviderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.facebookImageView.setOnClickListener {
            AuthenticationActivity.launch(
                this@ConfirmProviderActivity, getAuthenticationInfo(ProviderType.FACEBOOK)
            )
        }

        binding.googleImageView.setOnClickListener {
            AuthenticationActivity.launch(
                this@ConfirmProviderActivity, getAuthenticationInfo(ProviderType.GOOGLE)
            )
        }

        // The username passed on already carries the 855 prefix, and the request id and durationMs
        // from the emitted value travel with it to the verification screen.
        viewModel.otpRequested.observe(this) {
            hide(binding.progressBar)
            PhoneVerificationActivity.launch(
                this@ConfirmProviderActivity, UserInfo().apply {
                    otpRequestId = it.requestId
                    username = phone
                    providerType = ProviderType.PHONE.name
                    actionType = ActionType.FORGOT_PIN_CODE.name
                }, it.durationMs
            )
        }

        binding.confirmButton.setOnClickListener {
            // Length includes the three-digit prefix: 8 typed digits give 11 and 9 give 12, so
            // both pass, while 10 typed digits give 13 and show the invalid-number error even
            // though the button was enabled.
            if (phone?.length == 11 || phone?.length == 12) {
                viewModel.requestOtp(phone!!)
            } else {
                binding.phoneNumberEdittextView.error =
                    getString(R.string.phone_number_invalid)
            }
        }

        binding.phoneNumberEdittextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Non-digit characters such as spaces or dashes are dropped, so "12 345-678"
                // becomes 12345678 before the checks below.
                var phoneNumber = if (s.isNullOrBlank()) ""
                else s.toString()
                    .filter { it.isDigit() }
                // Clearing the field runs this watcher again with empty input, which sets phone to
                // the bare prefix and disables the confirm button.
                if (phoneNumber.firstOrNull() == '0') {
                    this@ConfirmProviderActivity.toast(R.string.phone_number_can_not_have_leading_0)
                    binding.phoneNumberEdittextView.setText(null)
                    return
                }

                phone = phoneNumber
                binding.confirmButton.isEnabled = phoneNumber.length >= MIN_PHONE_LENGTH
            }
        })

        viewModel.viewState.observe(this) { it ->
            render(it)
        }

        viewModel.error.observe(this) {
            onError(it)
            hide(binding.progressBar)
        }
    }

    /**
     * Each state changes only the views it names, so controls revealed by an earlier provider
     * state stay visible.
     */
    private fun render(state: ConfirmProviderViewState) {
        when (state) {
            is ConfirmProviderViewState.Loading -> show(binding.progressBar)

            is ConfirmProviderViewState.IncorrectProvider -> {
                hide(binding.progressBar)
                val dialog = DynamicBottomSheet(
                    R.drawable.error,
                    getString(R.string.wrong_social_media),
                    getString(R.string.alias_des),
                    getString(R.string.okay_got_it),
                    null
                )
                dialog.show(supportFragmentManager, "IncorrectProvider")
            }


            is ConfirmProviderViewState.ProviderAuthenticated -> {
                // The user info here is the one that came back from onActivityResult, already
                // marked as a forgot-PIN action.
                NewPinCodeActivity.launch(this, state.userInfo)
            }

            is ConfirmProviderViewState.GoogleProvider -> {
                binding.confirmIdentityDescriptionTextView.text =
                    getText(R.string.click_on_social_media_to_verify)
                show(binding.googleImageView)
            }

            ConfirmProviderViewState.FacebookProvider -> {
                binding.confirmIdentityDescriptionTextView.text =
                    getText(R.string.click_on_social_media_to_verify)
                show(binding.facebookImageView)
            }

            is ConfirmProviderViewState.PhoneProvider -> {
                show(binding.phoneView)
            }

            is ConfirmProviderViewState.AttemptOTP -> {
                hide(binding.progressBar)
                val attemptBottom = AttemptOtpBottomSheet(
                    state.description,
                ) {
                    // Closing the sheet through this callback ends the whole screen instead of
                    // letting the user retry.
                    finish()
                }
                attemptBottom.setTextButton(getString(R.string.go_back))
                attemptBottom.show(supportFragmentManager, "")
            }

            is ConfirmProviderViewState.IncorrectPhoneNumber -> {
                hide(binding.progressBar)
                val dialog = DynamicBottomSheet(
                    R.drawable.phone,
                    getString(R.string.wrong_phone_number),
                    getString(R.string.are_you_sure_that_you_register_with_this_phone_number),
                    getString(R.string.okay_got_it),
                    null,
                    null
                )
                dialog.show(supportFragmentManager, "Incorrect phone number")
            }
        }
    }

    /**
     * Requests are labelled as sign-in, and onActivityResult rewrites the returned user's action
     * type to forgot-PIN before handing it to the view model.
     */
    private fun getAuthenticationInfo(
        providerType: ProviderType,
        username: String? = null,
    ): AuthenticationInfo {
        return AuthenticationInfo().apply {
            this.providerType = providerType.name
            this.actionType = ActionType.SIGN_IN.name
            this.username = username
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results for any other request code are ignored without any message
        // to the user.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Only a successful result with this request code is handled; data is cast without
                // a null check, so a missing USER_INFO_RESULT extra throws here.
                AuthenticationActivity.AUTH_REQUEST_CODE -> {
                    val userInfo =
                        data?.getSerializableExtra(AuthenticationActivity.USER_INFO_RESULT) as UserInfo
                    userInfo.actionType = ActionType.FORGOT_PIN_CODE.name
                    viewModel.onProviderAuthenticated(userInfo)
                }
            }
        }
    }
}
