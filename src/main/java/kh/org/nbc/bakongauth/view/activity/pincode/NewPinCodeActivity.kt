/*
 * Runs a two-step PIN setup screen. Keypad presses build a PIN string held in the injected view
 * model, and each view state the model emits changes the title, clears the dots, shows an error or
 * opens the next screen. The user info passed at launch is handed to the view model. Any error
 * re-enables the keypad, hides the progress bar and restarts entry from the first step. Pressing
 * back while confirming also returns to the first step instead of closing the screen.
 */
package kh.org.nbc.bakongauth.view.activity.pincode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import javax.inject.Inject
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.core.gone
import kh.org.nbc.bakongauth.core.hide
import kh.org.nbc.bakongauth.core.show
import kh.org.nbc.bakongauth.data.model.AppConfig
import kh.org.nbc.bakongauth.data.model.UserInfo
import kh.org.nbc.bakongauth.databinding.ActivityNewPinCodeBinding
import kh.org.nbc.bakongauth.view.BakongAuthApplication
import kh.org.nbc.bakongauth.view.activity.base.BaseActivity
import kh.org.nbc.bakongauth.view.activity.main.EmptyMainActivity
import kh.org.nbc.bakongauth.view.activity.main.MainActivity
import kh.org.nbc.bakongauth.view.custom_view.NumericKeyboardView

class NewPinCodeActivity : BaseActivity() {

    companion object {
        private const val USER_INFO_KEY = "USER_INFO_KEY"

        /**
         * Start the screen only through this method, because onCreate casts the extra under this
         * key to a non-null UserInfo.
         */
        fun launch(context: Context, userInfo: UserInfo) {
            context.apply {
                startActivity(Intent(this, NewPinCodeActivity::class.java).apply {
                    putExtra(USER_INFO_KEY, userInfo)
                })
            }
        }
    }

    /**
     * Injection runs first so that viewModel and appConfig are set before super.onCreate and the
     * code below use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BakongAuthApplication)
            .appComponent
            .inject(this)
        super.onCreate(savedInstanceState)

        binding =
            ActivityNewPinCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.numericKeyboard.setOnKeyPressCallback {
            // DELETE_BUTTON removes the last entered digit
            if (it == NumericKeyboardView.DELETE_BUTTON) {
                // Delete does nothing on an empty PIN, so the dots and the string stay in step.
                if (viewModel.currentPinCodeValue.isNotEmpty()) {
                    binding.indicatorDots.deactivate()
                    viewModel.currentPinCodeValue =
                        viewModel.currentPinCodeValue.substring(0, viewModel.currentPinCodeValue.length - 1)
                }
            } else if (it in 0..9 && viewModel.currentPinCodeValue.length < PinCodeViewModel.PIN_CODE_LENGTH) {
                // A digit is accepted only while the PIN is shorter than PIN_CODE_LENGTH. It is
                // appended inside the block given to activate, so the string grows only when that
                // block runs. For example, "123" plus a press of 7 becomes "1237".
                binding.indicatorDots.activate {
                    viewModel.currentPinCodeValue = viewModel.currentPinCodeValue + it
                }
            }
        }

        // This reads back the value that launch stored under the same key.
        viewModel.userInfo = intent.getSerializableExtra(USER_INFO_KEY) as UserInfo
        viewModel.viewState.observe(this) { render(it) }
        // After an error is shown, input is unblocked and the view model restarts at the initial
        // PIN step.
        viewModel.error.observe(this) {
            onError(it)
            enableOnKeyPressContainer(true)
            binding.progressBar.hide()
            viewModel.onResetInitialPinCodeClick()
        }
    }

    override fun onBackPressed() {
        // In the confirmation step, back clears the first PIN instead of leaving the screen.
        if (viewModel.isConfirmationStep()) {
            viewModel.onResetInitialPinCodeClick()
        } else {
            super.onBackPressed()
        }
    }

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var viewModel: PinCodeViewModel

    private lateinit var binding: ActivityNewPinCodeBinding

    /**
     * Each state sets the keypad lock itself. Only Loading blocks input and shows the progress
     * bar.
     */
    private fun render(state: PinCodeViewState) {
        if (state == PinCodeViewState.SetInitialPinCode) {
            enableOnKeyPressContainer(true)
            binding.pinCodeTitleTextView.setText(R.string.create_your_pin_code)
            binding.indicatorDots.clear()
            binding.pinCodeErrorTextView.gone()
        } else if (state == PinCodeViewState.ConfirmationFailed) {//Reset all pin number input views
            enableOnKeyPressContainer(true)
            binding.indicatorDots.clear()
            binding.pinCodeErrorTextView.show()
            binding.pinCodeErrorTextView.text =
                getString(R.string.registration_wrong_pinCode)
        } else if (state == PinCodeViewState.ConfirmPinCode) {
            enableOnKeyPressContainer(true)
            binding.pinCodeErrorTextView.gone()
            binding.pinCodeTitleTextView.setText(R.string.confirm_your_pin_code)
            binding.indicatorDots.clear()
        } else if (state == PinCodeViewState.RegisterSucceeded || state == PinCodeViewState.SignInSucceeded) {
            enableOnKeyPressContainer(true)
            binding.progressBar.hide()
            EmptyMainActivity.launch(this, appConfig.version)
        } else if (state == PinCodeViewState.Loading) {
            enableOnKeyPressContainer(false)
            binding.progressBar.show()
        } else if (state is PinCodeViewState.LinkedAccount) {
            enableOnKeyPressContainer(true)
            binding.progressBar.hide()
            MainActivity.launch(this, state.storeVersion)
        } else if (state is PinCodeViewState.RequiredLinkAccount) {
            enableOnKeyPressContainer(true)
            binding.progressBar.hide()
            EmptyMainActivity.launch(this, state.storeVersion)
        }
    }

    private fun enableOnKeyPressContainer(isEnable: Boolean) {
        // The overlay is shown while input is disabled, covering the keypad and taking its touches.
        binding.disablePinLockView.visibility = if (isEnable) View.GONE else View.VISIBLE
        binding.disablePinLockView.isClickable = !isEnable
    }
}
