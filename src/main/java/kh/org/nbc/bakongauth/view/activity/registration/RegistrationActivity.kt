/*
 * Runs the registration screen, where a user enters a phone number or picks Facebook or Google,
 * and then routes them by whether the account already exists. Typed digits are checked and stored
 * with the country prefix. The register button asks the view model to check the account. Social
 * logins come back through onActivityResult and trigger the same check with the returned username.
 * View-model observers drive render, which asks for an OTP for phone users or opens PIN creation
 * for social users. viewModel.providerType and viewModel.userInfo must be set before that check
 * runs.
 */
package kh.org.nbc.bakongauth.view.activity.registration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import javax.inject.Inject
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.core.hide
import kh.org.nbc.bakongauth.core.show
import kh.org.nbc.bakongauth.core.toast
import kh.org.nbc.bakongauth.data.model.ActionType
import kh.org.nbc.bakongauth.data.model.AppConfig
import kh.org.nbc.bakongauth.data.model.AuthenticationInfo
import kh.org.nbc.bakongauth.data.model.ProviderType
import kh.org.nbc.bakongauth.data.model.UserInfo
import kh.org.nbc.bakongauth.databinding.ActivityRegistrationBinding
import kh.org.nbc.bakongauth.repository.AccountRepository
import kh.org.nbc.bakongauth.view.BakongAuthApplication
import kh.org.nbc.bakongauth.view.activity.authentication.AuthenticationActivity
import kh.org.nbc.bakongauth.view.activity.insurance.InsuranceBaseActivity
import kh.org.nbc.bakongauth.view.activity.login.PhoneVerificationActivity
import kh.org.nbc.bakongauth.view.activity.login.SignInActivity
import kh.org.nbc.bakongauth.view.activity.pincode.NewPinCodeActivity
import kh.org.nbc.bakongauth.view.dialog.DialogTwoButton

/**
 * Screen to start the registration process.
 */

class RegistrationActivity : InsuranceBaseActivity() {

    /**
     * Fields required for the RegistrationActivity.
     */
    @Inject
    lateinit var viewModel: RegistrationViewModel

    /**
     * Used only to show the version name in the version label.
     */
    @Inject
    lateinit var appConfig: AppConfig

    /**
     * Stores the entered phone number when the register button is tapped.
     */
    @Inject
    lateinit var accountRepository: AccountRepository

    /**
     * Assigned in onCreate before any listener or observer is attached, and every handler below
     * reads it.
     */
    private lateinit var binding: ActivityRegistrationBinding

    // Stored with the country code; a null value leaves the previous number in place.
    private var phone: String? = null
        set(value) {
            // The prefix is added on every assignment, so an input of 12345678 is stored as
            // 85512345678.
            if (value != null) field = "855$value"
        }

    companion object {
        /**
         * Compared against the digit count before the country prefix is added.
         */
        private const val MIN_PHONE_LENGTH = 8

        /**
         * Opens the screen as the root of a new task, clearing any existing one.
         */
        fun launch(context: Context) {
            val intent = Intent(context, RegistrationActivity::class.java)
            // Together these flags leave this screen as the only activity in the task, so Back
            // cannot return to earlier screens.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as BakongAuthApplication).appComponent.inject(this)

        // Injection has already run above, because showVersionName and the observers below read
        // appConfig and viewModel.
        binding = ActivityRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        activityEnterRightAnimation()

        showVersionName()

        binding.signInTextView.setOnClickListener {
            SignInActivity.launch(this)
            finish()
        }

        binding.registerButton.setOnClickListener {
            // Marks the phone path in the view model; the social buttons set this instead through
            // getAuthenticationInfo.
            viewModel.providerType = ProviderType.PHONE.name
            accountRepository.savePhoneNumber(phone.toString())
            viewModel.checkAccountExisting(phone.toString())
        }

        binding.phoneNumberEdittextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Non-digits are dropped first, so "12 345-678" becomes "12345678".
                val phoneNumber = s.toString().filter { it.isDigit() }
                // Clearing the field fires this watcher again with empty text, which stores just
                // the prefix 855 and disables the register button.
                if (phoneNumber.firstOrNull() == '0') {
                    this@RegistrationActivity.toast(R.string.phone_number_can_not_have_leading_0)
                    binding.phoneNumberEdittextView.setText(null)
                    return
                }
                // An empty string still passes the null check, so clearing the field stores just
                // the country code.
                phone = phoneNumber
                // Eight digits enable the button and seven keep it disabled.
                binding.registerButton.isEnabled = phoneNumber.length >= MIN_PHONE_LENGTH
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.facebookImageView.setOnClickListener {
            AuthenticationActivity.launch(this, getAuthenticationInfo(ProviderType.FACEBOOK))
        }
        binding.googleImageView.setOnClickListener {
            AuthenticationActivity.launch(this, getAuthenticationInfo(ProviderType.GOOGLE))
        }

        // Observed with this activity as owner, so updates stop once the screen is destroyed.
        viewModel.viewState.observe(this) { viewState -> render(viewState) }

        viewModel.otpRequested.observe(this) { otpViewData ->
            binding.progressBar.hide()
            // The OTP data and its expiry time are passed on for the verification screen to use.
            PhoneVerificationActivity.launch(this, otpViewData, viewModel.otpExpiredAt)
        }

        viewModel.error.observe(this) { alert ->
            onError(alert)
            binding.progressBar.hide()
        }

    }

    override fun showLoading() {
        binding.progressBar.show()
    }

    override fun hideLoading() {
        binding.progressBar.hide()
    }

    private fun render(viewState: RegisterViewState) {
        when (viewState) {
            is RegisterViewState.AccountNotFound -> {
                binding.progressBar.hide()
                // Nothing is requested while phone is still null, which happens if no digit was
                // ever entered. The OTP reply arrives through the otpRequested observer.
                if (viewState.providerType == ProviderType.PHONE.name) phone?.let {
                    viewModel.requestOtp(it, ActionType.REGISTER)
                }
                else {
                    // Social path: relies on userInfo already set in onActivityResult, since the
                    // !! below throws if it is null.
                    val userInfo = viewModel.userInfo
                    userInfo!!.actionType = ActionType.REGISTER.name
                    NewPinCodeActivity.launch(this, userInfo = userInfo)
                }
            }

            is RegisterViewState.AccountExisted -> {
                // The dialog's sign-in action mirrors the AccountNotFound routing but uses SIGN_IN
                // as the action type.
                val dialogTwoButton = DialogTwoButton(DialogTwoButton.AlertDialogType.REGISTER)

                dialogTwoButton.onSignInClickedListener {
                    if (viewState.providerType == ProviderType.PHONE.name) phone?.let {
                            viewModel.requestOtp(it, ActionType.SIGN_IN)
                        }
                    else {
                        binding.progressBar.hide()
                        val userInfo = viewModel.userInfo
                        userInfo!!.actionType = ActionType.SIGN_IN.name
                        NewPinCodeActivity.launch(this, userInfo = userInfo)
                    }
                }
                // Cancelling only hides the progress bar and leaves the entered number as it is.
                dialogTwoButton.onCancelClickedListener { binding.progressBar.hide() }

                dialogTwoButton.show(supportFragmentManager, dialogTwoButton.tag)
            }

            // Any other state is ignored by the else branch below.
            RegisterViewState.Loading -> {
                binding.progressBar.show()
            }

            else -> {
            }
        }
    }

    /**
     * Builds the request for AuthenticationActivity. As a side effect it records the provider in
     * the view model so later routing knows which path is active.
     */
    private fun getAuthenticationInfo(
        providerType: ProviderType,
        username: String? = null
    ): AuthenticationInfo = AuthenticationInfo().apply {
        this.providerType = providerType.name
        actionType = ActionType.REGISTER.name
        this.username = username
    }.also { viewModel.providerType = providerType.name }

    /**
     * Shows the configured version name in the version text view.
     */
    private fun showVersionName() {
        // The version name is formatted into the bakong_auth_version string resource.
        binding.versionTextView.text = getString(R.string.bakong_auth_version, appConfig.versionName)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than OK only logs, whatever the request code was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == AuthenticationActivity.AUTH_REQUEST_CODE) {
                // The cast throws if the result intent or its user info extra is missing.
                val userInfo = data?.getSerializableExtra(AuthenticationActivity.USER_INFO_RESULT) as UserInfo

                viewModel.userInfo = userInfo
                // The returned username is the key used to check whether the account exists, as
                // the phone number is on the phone path.
                viewModel.checkAccountExisting(viewModel.userInfo?.username!!)
            }
        } else {
            Log.d("onActivityResult", "Authentication Failed")
        }
    }
}
