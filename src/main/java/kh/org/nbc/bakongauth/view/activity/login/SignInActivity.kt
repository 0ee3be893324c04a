/*
 * Runs the sign-in screen, where a user enters a phone number or picks a social provider, and
 * routes them to verification, PIN setup or registration. Typed digits are checked and stored in
 * the prefixed phone field. Phone sign-in asks the view model whether the account exists, and the
 * answer comes back through render. Social sign-in starts AuthenticationActivity, and its result
 * re-enters through onActivityResult into the same existence check. The otpRequested and error
 * observers hide the progress bar that the phone path leaves showing.
 */
package kh.org.nbc.bakongauth.view.activity.login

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
import kh.org.nbc.bakongauth.data.model.AppConfig
import kh.org.nbc.bakongauth.data.model.AuthenticationInfo
import kh.org.nbc.bakongauth.data.model.ProviderType
import kh.org.nbc.bakongauth.data.model.UserInfo
import kh.org.nbc.bakongauth.databinding.ActivitySignInBinding
import kh.org.nbc.bakongauth.repository.AccountRepository
import kh.org.nbc.bakongauth.view.BakongAuthApplication
import kh.org.nbc.bakongauth.view.activity.authentication.AuthenticationActivity
import kh.org.nbc.bakongauth.view.activity.insurance.InsuranceBaseActivity
import kh.org.nbc.bakongauth.view.activity.login.SignInViewState.AccountExisted
import kh.org.nbc.bakongauth.view.activity.login.SignInViewState.AccountNotFound
import kh.org.nbc.bakongauth.view.activity.login.SignInViewState.Loading
import kh.org.nbc.bakongauth.view.activity.pincode.NewPinCodeActivity
import kh.org.nbc.bakongauth.view.activity.registration.RegistrationActivity
import kh.org.nbc.bakongauth.view.dialog.DialogTwoButton

class SignInActivity : InsuranceBaseActivity() {
    companion object {
        private const val MIN_PHONE_LENGTH = 8
        fun launch(context: Context) {
            val intent = Intent(context, SignInActivity::class.java)
            // Clearing the task makes this screen the only one on the back stack, so Back from
            // here leaves the app.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var viewModel: SignInViewModel

    @Inject
    lateinit var accountRepository: AccountRepository

    @Inject
    lateinit var appConfig: AppConfig

    private lateinit var binding: ActivitySignInBinding
    // Stored with the country calling code prepended
    private var phone: String? = null
        set(value) {
            value?.let {
                field = "855$it"
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as BakongAuthApplication).appComponent.inject(this)
        binding = ActivitySignInBinding.inflate(layoutInflater)

        activityEnterRightAnimation()

        setContentView(binding.root)
        // Runs after setContentView, so the click handlers attach to the inflated views.
        listener()
        viewModel.viewState.observe(this, ::render)
        viewModel.error.observe(this) {
            binding.progressBar.hide()
            onError(it)
        }
        viewModel.otpRequested.observe(this) {
            binding.progressBar.hide()
            // Reached after requestOtp in render succeeds; the OTP expiry time is read from the
            // view model at that moment.
            PhoneVerificationActivity.launch(this, it, viewModel.otpExpiredAt)
        }

        binding.phoneNumberEdittextView.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Non-digits are dropped, so "12 345 678" becomes "12345678": 8 digits, which
                // enables the button and sets phone to "85512345678".
                val text = s.toString().filter { it.isDigit() }
                if (text.firstOrNull() == '0'){
                    this@SignInActivity.toast(R.string.phone_number_can_not_have_leading_0)
                    // Clearing the field calls afterTextChanged again with empty text, which
                    // stores "855" in phone and disables the button.
                    binding.phoneNumberEdittextView.setText(null)
                    return
                }
                phone = text
                binding.signInButton.isEnabled = text.length>= MIN_PHONE_LENGTH
            }
        })
    }

    override fun showLoading() {
        binding.progressBar.show()
    }

    override fun hideLoading() {
        binding.progressBar.hide()
    }


    private fun listener() {
        showVersionName()
        binding.registerTextView.setOnClickListener {
            RegistrationActivity.launch(this)
            finish()
        }

        binding.signInButton.setOnClickListener {
            viewModel.providerType = ProviderType.PHONE.name
            // The button is enabled only once at least 8 digits are typed, so phone already holds
            // the prefixed number here.
            accountRepository.savePhoneNumber(phone.toString())
            viewModel.checkAccountExisting(phone.toString())
        }

        binding.facebookImageView.setOnClickListener {
            // No username is passed for social providers; the authenticated user arrives later in
            // onActivityResult.
            val authenticationInfo = getAuthenticationInfo(ProviderType.FACEBOOK)
            AuthenticationActivity.launch(this, authenticationInfo)
        }

        binding.googleImageView.setOnClickListener {
            val authenticationInfo = getAuthenticationInfo(ProviderType.GOOGLE)
            AuthenticationActivity.launch(this, authenticationInfo)
        }
    }

    private fun getAuthenticationInfo(
        providerType: ProviderType,
        username: String? = null
    ): AuthenticationInfo {
        val info = AuthenticationInfo()
        info.providerType = providerType.name
        info.actionType = ActionType.SIGN_IN.name
        info.username = username
        return info
    }

    private fun render(state: SignInViewState) {
        // The view model's providerType decides the path: PHONE needs an OTP, any other provider
        // continues with the userInfo stored by onActivityResult.
        if (state is AccountNotFound) {
            binding.progressBar.hide()
            val dialog = DialogTwoButton(DialogTwoButton.AlertDialogType.SIGN_IN)
            dialog.onSignInClickedListener {
                if (state.providerType == ProviderType.PHONE.name){
                    // The OTP result is handled by the otpRequested observer, which opens
                    // PhoneVerificationActivity.
                    phone?.let { viewModel.requestOtp(it, ActionType.REGISTER) }
                }else{
                    viewModel.userInfo!!.actionType = ActionType.REGISTER.name
                    NewPinCodeActivity.launch(this, viewModel.userInfo!!)
                }

            }
            dialog.onCancelClickedListener {
                // The progress bar is hidden on cancel as well, so the screen stays usable.
                binding.progressBar.hide()
            }
            dialog.show(supportFragmentManager, dialog.tag)
        } else if (state is AccountExisted) {
            if (state.providerType == ProviderType.PHONE.name) {
                // The progress bar stays visible until the otpRequested or error observer hides
                // it.
                viewModel.requestOtp(phone!!, ActionType.SIGN_IN)
            } else {
                binding.progressBar.hide()
                // The action type is set on the shared userInfo before it is handed to
                // NewPinCodeActivity, which then knows this is a sign-in and not a registration.
                viewModel.userInfo!!.actionType = ActionType.SIGN_IN.name
                NewPinCodeActivity.launch(this, viewModel.userInfo!!)
            }
        } else if (state == Loading) {
            binding.progressBar.show()
        }
    }

    private fun showVersionName() {
        binding.versionTextView.text =
            getString(R.string.bakong_auth_version, appConfig.versionName)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                AuthenticationActivity.AUTH_REQUEST_CODE -> {
                    // The user info is stored in the view model before the existence check,
                    // because render's non-phone branches read it from there.
                    val userInfo = data?.getSerializableExtra(AuthenticationActivity.USER_INFO_RESULT) as UserInfo
                    viewModel.userInfo = userInfo
                    viewModel.checkAccountExisting(userInfo.username!!)
                }
            }
        }
    }
}
