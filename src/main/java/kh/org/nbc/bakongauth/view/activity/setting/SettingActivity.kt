/*
 * Runs the settings screen for a signed-in user: turning biometric login on or off, switching
 * between English and Khmer, revoking the key, opening account details, showing the profile
 * picture, alias and name, and logging out. The injected SettingViewModel exposes LiveData streams
 * that are observed in onCreate and listener(). Click handlers either call the view model directly
 * or first open a PIN or edit screen with a request code. onActivityResult then resumes the flow,
 * but only on RESULT_OK. Dependency injection must happen before super.onCreate, and the binding
 * must be inflated before anything else touches views.
 */
package kh.org.nbc.bakongauth.view.activity.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import com.squareup.picasso.Picasso
import java.util.Locale
import javax.inject.Inject
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.core.MainThreadExecutor
import kh.org.nbc.bakongauth.core.gone
import kh.org.nbc.bakongauth.core.hide
import kh.org.nbc.bakongauth.core.restartApp
import kh.org.nbc.bakongauth.core.show
import kh.org.nbc.bakongauth.core.toast
import kh.org.nbc.bakongauth.data.model.ActionKey
import kh.org.nbc.bakongauth.data.model.AppConfig
import kh.org.nbc.bakongauth.data.model.Language
import kh.org.nbc.bakongauth.databinding.ActivitySettingBinding
import kh.org.nbc.bakongauth.interceptor.FileProviderInteractor
import kh.org.nbc.bakongauth.repository.ProfileRepository
import kh.org.nbc.bakongauth.view.BakongAuthApplication
import kh.org.nbc.bakongauth.view.activity.base.AuthorisedBaseActivity
import kh.org.nbc.bakongauth.view.activity.company_owner.CompanyOwnerActivity
import kh.org.nbc.bakongauth.view.activity.login.LoginPinCodeActivity
import kh.org.nbc.bakongauth.view.activity.main.EmptyMainActivity
import kh.org.nbc.bakongauth.view.activity.my_account.AccountInformationActivity
import kh.org.nbc.bakongauth.view.activity.setting.SettingViewState.BiometricDisable
import kh.org.nbc.bakongauth.view.activity.setting.SettingViewState.BiometricEnable
import kh.org.nbc.bakongauth.view.activity.setting.SettingViewState.ConfirmBiometricNeeded
import kh.org.nbc.bakongauth.view.activity.setting.SettingViewState.DeleteUserAccount
import kh.org.nbc.bakongauth.view.activity.setting.SettingViewState.HasBiometricFeature
import kh.org.nbc.bakongauth.view.custom_view.RevokeKeyBottomSheet

class SettingActivity : AuthorisedBaseActivity() {

    @Inject
    lateinit var viewModel: SettingViewModel

    @Inject
    lateinit var profileRepository: ProfileRepository

    private lateinit var binding: ActivitySettingBinding

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var fileProviderInteractor: FileProviderInteractor


    /**
     * listener() and initLanguage both read binding, so they must come after the inflate and
     * setContentView calls; moving them earlier would hit an uninitialised lateinit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BakongAuthApplication).appComponent.inject(this)

        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        listener()

        initLanguage(Locale.getDefault())

        setSupportActionBar(binding.toolbar)

        // Local profile data is cleared before moving to the empty main screen, so that screen
        // does not see stale merchant details.
        viewModel.keyRevoked.observe(this) {
            profileRepository.clear()
            EmptyMainActivity.launch(this)
        }

        // The progress bar shown before revokeKey is hidden here when the call fails.
        viewModel.error.observe(this) {
            hideProgress()
            onError(it)
        }
        viewModel.viewState.observe(this) { state ->
            render(state)
        }

        // Calling launch(context, true) hides the revoke row and the profile header. The default
        // of false leaves both visible.
        if (intent.getBooleanExtra(EMPTY_STATE_KEY, false)) {
            binding.revokeView.gone()
            binding.profileHeader.gone()
        }

    }

    /**
     * Maps each view state onto the UI. HasBiometricFeature reveals the biometric row and syncs
     * the switch. BiometricEnable and BiometricDisable show a toast and set the switch.
     * ConfirmBiometricNeeded opens the system prompt. DeleteUserAccount shows the message and
     * restarts the app. Any other state changes nothing.
     */
    private fun render(state: SettingViewState) {
        if (state is HasBiometricFeature) {
            binding.biometricView.show()
            binding.accessibilityLabel.show()
            binding.biometricSwitch.isChecked = state.isEnable
        } else if (state == BiometricEnable) {
            toast(this, getString(R.string.biometric_enabled))
            binding.biometricSwitch.isChecked = true
        } else if (state == BiometricDisable) {
            toast(this, getString(R.string.biometric_disabled))
            binding.biometricSwitch.isChecked = false
        } else if (state == ConfirmBiometricNeeded) {
            showFingerprintDialog()
        } else if (state is DeleteUserAccount) {
            toast(this, state.message)
            restartApp(this)
        }
    }

    companion object {
        /**
         * Only launch writes this extra and only onCreate reads it, so the literal just has to
         * stay the same in both places.
         */
        private const val EMPTY_STATE_KEY = "EMPTY_STE_KEY"
        fun launch(context: Context, isEmptyState: Boolean = false) {
            context.startActivity(Intent(context, SettingActivity::class.java).apply {
                putExtra(EMPTY_STATE_KEY, isEmptyState)
            })
        }

        private const val REVOKE_KEY_TAG: String = "Revoke key tag"
        /**
         * These request codes, together with PICK_IMAGE, are how onActivityResult tells results
         * apart, so the values 2001, 2002 and 100 must stay distinct.
         */
        private const val REVOKE_REQUEST_CODE: Int = 2001

        private const val DISABLE_BIO_REQUEST_CODE = 2002

        /**
         * Used to look up any biometric fragment left over from an earlier prompt so it can be
         * removed before a new one is shown.
         */
        private const val BIOMETRIC_FRAGMENT_TAG = "BiometricFragment"
        private const val PICK_IMAGE = 100

    }

    private fun showVersionName() {
        binding.versionTextView.text = getString(R.string.bakong_auth_version, appConfig.versionName)
    }

    /**
     * Errors from a user cancel or the negative button are silent; any other error shows the text
     * followed by the code in brackets. A successful scan hands control back to the view model
     * through onBiometricConfirmed.
     */
    private inner class AuthenticationCallbackImpl : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            if (errorCode != BiometricPrompt.ERROR_USER_CANCELED && errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                toast(this@SettingActivity, "$errString [$errorCode]")
            }
        }


        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            viewModel.onBiometricConfirmed()
        }

        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            toast(this@SettingActivity, getString(R.string.try_login_with_pincode))
        }
    }

    /**
     * Builds and shows the prompt after a 100 ms delay on the main looper. The title is the app
     * name. The negative button text is required by BiometricPrompt.PromptInfo.Builder when device
     * credentials are not allowed, and build() throws without it.
     */
    private fun showFingerprintDialog() {
        Handler(Looper.getMainLooper()).postDelayed({
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(appConfig.appName())
                .setSubtitle(
                    getString(R.string.confirm_biometric)
                )
                .setNegativeButtonText(
                    getString(R.string.cancel)
                )
                .build()
            // Removing any stale fragment first keeps an old prompt instance from sitting
            // alongside the new one.
            ensureBiometricFragmentDeletedFromFragmentManager()
            val biometricPrompt = BiometricPrompt(this,
                MainThreadExecutor(),
                AuthenticationCallbackImpl())
            biometricPrompt.authenticate(promptInfo)
        }, 100)

    }

    private fun ensureBiometricFragmentDeletedFromFragmentManager() {
        supportFragmentManager
        val biometricFragment: Fragment? =
            supportFragmentManager.findFragmentByTag(BIOMETRIC_FRAGMENT_TAG)
        if (biometricFragment != null) {
            // commitNowAllowingStateLoss runs the removal right away, before the new
            // BiometricPrompt is created, and does not throw if the activity state is already
            // saved.
            supportFragmentManager.beginTransaction().remove(biometricFragment)
                .commitNowAllowingStateLoss()
        }
    }

    override fun showProgress() {
        showLoading()
    }

    override fun hideProgress() {
        hideLoading()
    }

    override fun showLoading() {
        binding.progressBar.show()
    }

    override fun hideLoading() {
        binding.progressBar.hide()
    }


    private fun listener() {

        showVersionName()
        // If no biometric is enrolled, the tap only shows an error toast. Turning the switch off
        // needs a PIN first, via LoginPinCodeActivity and DISABLE_BIO_REQUEST_CODE. Turning it on
        // goes straight to the view model, which may answer with ConfirmBiometricNeeded.
        binding.biometricView.setOnClickListener {
            val hasBiometric = viewModel.isBiometricHasEnrolled()
            if (hasBiometric) {
                if (binding.biometricSwitch.isChecked) {
                    LoginPinCodeActivity.launch(
                        this,
                        ActionKey.DISABLE_BIOMETRIC,
                        DISABLE_BIO_REQUEST_CODE
                    )
                    return@setOnClickListener
                }
                viewModel.onBiometricClicked(!binding.biometricSwitch.isChecked)
            } else {
                toast(this, R.string.enable_biometric_error)
            }
        }
        binding.languageView.isEnabled = true
        binding.languageView.setOnClickListener {
            // Toggles between the two languages. An English default picks Khmer; any other
            // default, Khmer included, picks English.
            val selectedLanguage =
                if (Locale.getDefault() == Language.ENGLISH.locale) Language.KHMER
                else Language.ENGLISH
            // The choice is saved, then applied, and applying it recreates the activity.
            saveLocale(selectedLanguage.locale)
            changeAppLanguage(selectedLanguage.locale)
        }

        // A bottom sheet asks for confirmation, then the PIN screen runs. The actual revoke starts
        // in onActivityResult under REVOKE_REQUEST_CODE.
        binding.revokeView.setOnClickListener { _ ->
            RevokeKeyBottomSheet {
                LoginPinCodeActivity.launch(this, ActionKey.REVOKE_KEY, REVOKE_REQUEST_CODE)
            }.show(supportFragmentManager, REVOKE_KEY_TAG)
        }
        binding.accountInfo.setOnClickListener {
            AccountInformationActivity.launch(this)
        }

        // Only whether the emitted value is empty matters. The picture itself is loaded from the
        // repository's image path, turned into a URI by the file provider helper. An empty value
        // shows the change-profile card and the default logo.
        viewModel.merchantProfile.observe(this) {
            if (it.isNotEmpty()) {
                binding.cvChangeProfile.gone()
                val createUri = fileProviderInteractor.convertToUri(
                    this,
                    profileRepository.getImagePath()
                )
                Picasso
                    .get().load(Uri.parse(createUri))
                    .into(binding.circleImageView)

            } else {
                binding.cvChangeProfile.visibility = View.VISIBLE
                binding.defaultImage.setImageResource(R.drawable.bakong_auth_logo)
            }
        }

        viewModel.merchantAliasKey.observe(this) {
            // An empty alias falls back to the default key label. The end-icon listener is set
            // again on every emission, which replaces the earlier one.
            binding.merchantAliasKeyTextView.setText(
                it.ifEmpty { getString(R.string.bakong_auth_key) })
            binding.merchantAliasKeyTextInputLayout.setEndIconOnClickListener {
                // The saved alias and picture come back through PICK_IMAGE in onActivityResult.
                CompanyOwnerActivity.launch(this, requestCode = PICK_IMAGE)
            }
        }
        viewModel.merchantName.observe(this) {
            binding.textViewUsername.text = it.toString()
        }
        binding.logoutView.setOnClickListener {
            // The view model's logout stream then opens the PIN screen with reset set to true.
            viewModel.logout()
        }
        viewModel.logout.observe(this) {
            LoginPinCodeActivity.launch(this, reset = true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored. For example, backing out of the PIN screen
        // during a biometric disable leaves the switch on.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REVOKE_REQUEST_CODE -> {
                    // Local profile data is cleared once the key is revoked. Progress is hidden
                    // again by the error observer; on success keyRevoked moves to the empty main
                    // screen.
                    showProgress()
                    viewModel.revokeKey()
                }
                DISABLE_BIO_REQUEST_CODE -> {
                    viewModel.onBiometricClicked(false)
                }
                PICK_IMAGE -> {
                    val imagePath = profileRepository.getImagePath()

                    // Mirrors the merchantProfile observer, except the empty branch only shows the
                    // card and keeps whatever image was there before.
                    if (imagePath.isNotEmpty()) {
                        binding.cvChangeProfile.gone()
                        val createUri = fileProviderInteractor.convertToUri(this, profileRepository.getImagePath())
                        Picasso
                            .get().load(Uri.parse(createUri))
                            .into(binding.circleImageView)

                    } else {
                        binding.cvChangeProfile.visibility = View.VISIBLE
                    }
                    // Refreshes the alias straight from the repository, because the edit screen
                    // saved it there.
                    binding.merchantAliasKeyTextView.setText(
                        profileRepository.getMerchantAliasKey())

                }
            }
        }
    }

    /**
     * The label comes from Language.forLocale. A flag is set only for an exact English or Khmer
     * locale; any other locale leaves the image unchanged. onCreate passes Locale.getDefault(),
     * which changeAppLanguage sets before recreate, so the recreated screen shows the new
     * language.
     */
    private fun initLanguage(locale: Locale) {
        binding.languageTextView.text = Language.forLocale(locale).language
        when (locale) {
            Language.ENGLISH.locale -> binding.languageImageView.setImageResource(R.drawable.uk_flag)
            Language.KHMER.locale -> binding.languageImageView.setImageResource(R.drawable.cambo_flag)
        }
    }

    @Suppress("Deprecation")
    private fun changeAppLanguage(newLocale: Locale) {
        // The default locale is set first, because both initLanguage and the language toggle read
        // it after recreate.
        Locale.setDefault(newLocale)

        // Update resources and configuration
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            updateResourcesLocale(newLocale)
        } else {
            updateResourcesLocaleLegacy(newLocale)
        }

        // Restart the activity
        recreate()
        // Passing zero for both animations makes the recreate look instant instead of sliding.
        overridePendingTransition(0, 0)
    }

    private fun updateResourcesLocale(locale: Locale) {
        val configuration = resources.configuration
        // setLocale is called on the resources' own configuration object, not on a copy.
        configuration.setLocale(locale)
        createConfigurationContext(configuration)
    }

    @Suppress("Deprecation")
    private fun updateResourcesLocaleLegacy(locale: Locale) {
        val configuration = resources.configuration
        // Below Android N, the deprecated locale field plus updateConfiguration is what pushes the
        // locale into these resources.
        configuration.locale = locale
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The exit animation runs after the back navigation has been handed to the superclass.
        activityExitLeftAnimation()
    }

    override fun isEnableUserActivityWatcher(): Boolean {
        return true
    }
}
