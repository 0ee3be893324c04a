/*
 * Collects a PIN on a custom numeric keyboard, or accepts a biometric match, and passes it to
 * LoginPinCodeViewModel. The view model's actionKey, read from the launch intent, decides what a
 * correct entry leads to. Three of the view model's streams drive the screen: render maps each
 * viewState to a view change or a navigation, error clears the dots and may raise the
 * permanent-lock sheet, and loggedOut restarts the app. A login ban saved on an earlier visit is
 * resumed in onCreate, with the view model's isCountDown flag marking the locked period.
 */
package kh.org.nbc.bakongauth.view.activity.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.biometric.BiometricPrompt
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.core.MainThreadExecutor
import kh.org.nbc.bakongauth.core.hide
import kh.org.nbc.bakongauth.core.restartApp
import kh.org.nbc.bakongauth.core.show
import kh.org.nbc.bakongauth.data.model.ActionKey
import kh.org.nbc.bakongauth.data.model.AppConfig
import kh.org.nbc.bakongauth.databinding.ActivityLoginPinCodeBinding
import kh.org.nbc.bakongauth.databinding.BottomSheetAccountPermanentLockedBinding
import kh.org.nbc.bakongauth.databinding.BottomSheetSwichAccountBinding
import kh.org.nbc.bakongauth.repository.ProfileRepository
import kh.org.nbc.bakongauth.view.BakongAuthApplication
import kh.org.nbc.bakongauth.view.activity.base.BaseActivity
import kh.org.nbc.bakongauth.view.activity.forgot_pin.ConfirmProviderActivity
import kh.org.nbc.bakongauth.view.activity.main.EmptyMainActivity
import kh.org.nbc.bakongauth.view.activity.main.MainActivity
import kh.org.nbc.bakongauth.view.activity.under_maintenance.AppUnderMaintenanceActivity
import kh.org.nbc.bakongauth.view.custom_view.NumericKeyboardView

/**
 * The PIN screen: logs in, restores a session, or confirms a revoke, a biometric change or an
 * account deletion for the screen that asked.
 */
class LoginPinCodeActivity : BaseActivity() {

    companion object {
        private const val ACTION_KEY = "ACTION_KEY"

        /**
         * With a requestCode the context must be an Activity, which gets RESULT_OK on a correct PIN
         * or biometric. With reset the PIN screen replaces the whole task.
         */
        fun launch(
            context: Context,
            actionKey: ActionKey = ActionKey.DEFAULT,
            requestCode: Int? = null,
            reset: Boolean = false
        ) {
            val intent = Intent(context, LoginPinCodeActivity::class.java)
            intent.putExtra(ACTION_KEY, actionKey)
            if (reset) {
                // The two flags together empty the task before this screen starts, so Back cannot
                // reach the screens that were behind it.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            if (requestCode == null) {
                context.startActivity(intent)
            } else {
                (context as Activity).startActivityForResult(intent, requestCode)
            }
        }
    }

    @Inject
    lateinit var viewModel: LoginPinCodeViewModel

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var profileRepository: ProfileRepository

    private lateinit var binding: ActivityLoginPinCodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BakongAuthApplication).appComponent.inject(this)
        // Injection comes first, so viewModel and profileRepository exist before super.onCreate
        // and the observers below.
        super.onCreate(savedInstanceState)
        binding = ActivityLoginPinCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The nullable cast accepts an intent without the extra, in which case actionKey is set to
        // null.
        viewModel.actionKey = intent.getSerializableExtra(ACTION_KEY) as ActionKey?

        binding.numericKeyboard.setOnKeyPressCallback {
            // Branches are tried in order, so the biometric and delete keys never reach the digit
            // branch. Once the PIN reaches PIN_CODE_LENGTH, further digit presses match nothing
            // and are ignored.
            when {
                it == NumericKeyboardView.BIOMETRY_BUTTON -> showBiometricPrompt()
                // Delete on an empty PIN does nothing, which keeps the lit dots and the stored
                // digits the same length.
                it == NumericKeyboardView.DELETE_BUTTON -> if (viewModel.currentPinCodeValue.isNotEmpty()) {
                    binding.indicatorDots.deactivate()
                    viewModel.currentPinCodeValue = viewModel.currentPinCodeValue.dropLast(1)
                }
                viewModel.currentPinCodeValue.length < LoginPinCodeViewModel.PIN_CODE_LENGTH ->
                    binding.indicatorDots.activate {
                        viewModel.currentPinCodeValue = viewModel.currentPinCodeValue + it
                    }
            }
        }
        binding.menuView.llForgotPincode.setOnClickListener { ConfirmProviderActivity.launch(this) }
        binding.menuView.llSwitchAccount.setOnClickListener { showSwitchAccountSheet() }

        // Observing with the activity as owner delivers states only while it is active and stops
        // when it is destroyed.
        viewModel.viewState.observe(this) { render(it) }
        viewModel.error.observe(this) {
            binding.progressBar.hide()
            binding.indicatorDots.clear()
            // A permanent lock recorded in the repository takes precedence: the sheet is shown
            // instead of the usual error handling.
            if (profileRepository.getFlagForPermanentLocked()) showPermanentLockedSheet() else onError(it)
        }
        viewModel.loggedOut.observe(this) { restartApp() }

        // A lock from an earlier visit goes on counting down, and a permanent lock is shown again.
        val bannedTimeLeft = profileRepository.getLoginBannedTime()
        if (bannedTimeLeft > 0) {
            // isCountDown is set before the countdown starts, the same order render uses for
            // AttemptModeLocked.
            viewModel.isCountDown = true
            viewModel.startCountdown(bannedTimeLeft)
        }
        if (profileRepository.getFlagForPermanentLocked()) {
            showPermanentLockedSheet()
        }
        // The answer arrives through viewState. EnableBiometric turns on the keyboard's biometric
        // key and opens the prompt at once.
        viewModel.isBiometricAvailable()
    }

    private fun render(state: LoginPinCodeViewState) {
        // Every state except Loading hides the progress bar first, so a navigation or message
        // state never leaves the spinner running.
        if (state != LoginPinCodeViewState.Loading) {
            binding.progressBar.hide()
        }
        when (state) {
            LoginPinCodeViewState.Loading -> binding.progressBar.show()
            LoginPinCodeViewState.EnableBiometric -> {
                binding.numericKeyboard.enableBiometryButton = true
                showBiometricPrompt()
            }
            // Closing uncovers whatever activity this screen was opened over.
            LoginPinCodeViewState.SessionRestored -> finish()
            is LoginPinCodeViewState.LinkedAccount -> MainActivity.launch(this, state.storeVersion)
            is LoginPinCodeViewState.RequiredLinkAccount -> EmptyMainActivity.launch(this, state.storeVersion)
            LoginPinCodeViewState.MaintenanceMode -> AppUnderMaintenanceActivity.launch(this)
            is LoginPinCodeViewState.ConfirmRevokedKeySucceeded -> confirmed(state.isSucceeded)
            is LoginPinCodeViewState.Authenticated -> confirmed(state.isSucceeded)
            LoginPinCodeViewState.WrongPinCode -> showMessage(getString(R.string.wrong_pin_code))
            is LoginPinCodeViewState.AttemptModeLocked -> {
                viewModel.isCountDown = true
                viewModel.startCountdown(state.timeoutExpireMs)
            }
            is LoginPinCodeViewState.Countdown -> binding.pinCodeMessageTextView.text = getString(
                if (state.isMinute) R.string.locked_for_minutes else R.string.locked_for_seconds,
                state.timeLeft
            )
            // Clearing the flag and showing an empty message removes the lock text and empties the
            // dots.
            LoginPinCodeViewState.CountdownFinished -> {
                viewModel.isCountDown = false
                showMessage("")
            }
            // A key press during a lock only resets the dots. No message changes.
            LoginPinCodeViewState.AttemptWhileModeLocked -> binding.indicatorDots.clear()
        }
    }

    /**
     * The screen that asked for the PIN gets RESULT_OK only when it was right.
     */
    private fun confirmed(isSucceeded: Boolean) {
        // A failed check keeps this screen open with the wrong-PIN message and empty dots, so the
        // user can try again.
        if (isSucceeded) {
            setResult(RESULT_OK)
            finish()
        } else {
            showMessage(getString(R.string.wrong_pin_code))
        }
    }

    private fun showMessage(message: String) {
        binding.indicatorDots.clear()
        binding.pinCodeMessageTextView.text = message
    }

    private fun showBiometricPrompt() {
        // BiometricPrompt requires negative button text when device credentials are not allowed,
        // and build throws without it.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(appConfig.appName())
            .setSubtitle(getString(R.string.confirm_biometric))
            .setNegativeButtonText(getString(R.string.cancel))
            .build()
        // Only success is handled. Errors, cancellation and failed matches leave the PIN keyboard
        // in use.
        BiometricPrompt(this, MainThreadExecutor(), object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                viewModel.onBiometricAccepted()
            }
        }).authenticate(promptInfo)
    }

    private fun showSwitchAccountSheet() {
        val sheet = BottomSheetDialog(this)
        val sheetBinding = BottomSheetSwichAccountBinding.inflate(layoutInflater)
        sheetBinding.switchAccountButton.setOnClickListener {
            // The sheet is dismissed before logout. The loggedOut event that follows restarts the
            // app.
            sheet.dismiss()
            viewModel.logout()
        }
        sheetBinding.cancelButton.setOnClickListener { sheet.dismiss() }
        sheet.setContentView(sheetBinding.root)
        sheet.show()
    }

    private fun showPermanentLockedSheet() {
        val sheet = BottomSheetDialog(this)
        val sheetBinding = BottomSheetAccountPermanentLockedBinding.inflate(layoutInflater)
        // Despite the button's name, it leads to the same forgot-PIN flow as the menu entry, not
        // to a logout.
        sheetBinding.switchAccountButton.setOnClickListener {
            sheet.dismiss()
            ConfirmProviderActivity.launch(this)
        }
        sheetBinding.cancelButton.setOnClickListener { sheet.dismiss() }
        sheet.setContentView(sheetBinding.root)
        sheet.show()
    }
}
