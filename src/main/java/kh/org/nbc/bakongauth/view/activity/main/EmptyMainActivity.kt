/*
 * Runs the main screen, where the user can start activation by scanning a QR code, is offered
 * biometric login, and may see a force-update sheet. Dagger injection happens first, and then the
 * view model's fullName event fills in the user's name and calls biometric(). The resulting view
 * states go to render, which shows a bottom sheet, a toast or the system biometric prompt. A
 * successful prompt calls back into the view model, which ends the loop. The store version passed
 * to launch is checked against AppConfig, and the language preference read in onCreate is checked
 * again on every resume.
 */
package kh.org.nbc.bakongauth.view.activity.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.Observer
import java.util.Locale
import javax.inject.Inject
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.core.MainThreadExecutor
import kh.org.nbc.bakongauth.core.hide
import kh.org.nbc.bakongauth.core.show
import kh.org.nbc.bakongauth.core.toast
import kh.org.nbc.bakongauth.data.model.ActionType
import kh.org.nbc.bakongauth.data.model.AppConfig
import kh.org.nbc.bakongauth.databinding.ActivityEmptyMainBinding
import kh.org.nbc.bakongauth.view.BakongAuthApplication
import kh.org.nbc.bakongauth.view.activity.company_owner.CompanyOwnerActivity
import kh.org.nbc.bakongauth.view.activity.insurance.InsuranceBaseActivity
import kh.org.nbc.bakongauth.view.activity.scan.ScanQrActivity
import kh.org.nbc.bakongauth.view.activity.setting.SettingActivity
import kh.org.nbc.bakongauth.view.custom_view.BiometricBottomSheet
import kh.org.nbc.bakongauth.view.custom_view.ForceUpdateBottomSheet

class EmptyMainActivity : InsuranceBaseActivity() {

    companion object {

        private const val LANGUAGE_KEY = "language_key"
        private const val BIOMETRIC_FRAGMENT_TAG = "BiometricFragment"
        private const val STORE_VERSION = "STORE_VERSION"

        /**
         * Clears any existing task so this screen becomes the root of a new one. Callers that pass
         * no version get "1.0.1", which checkUpdate later compares with the installed version.
         */
        fun launch(context: Context, storeVersion : String = "1.0.1") {
            val intent = Intent(context, EmptyMainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(STORE_VERSION,storeVersion)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var viewModel: EmptyMainViewModel

    private lateinit var binding: ActivityEmptyMainBinding
    /**
     * Holds the locale from the saved language at creation time, so onResume can tell when the
     * language was changed on another screen.
     */
    private var oldLocale: Locale? = null

    /**
     * Injection runs before super.onCreate, so appConfig and viewModel are ready before any later
     * step of creation reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        (application as BakongAuthApplication).appComponent.inject(this)

        super.onCreate(savedInstanceState)

        binding = ActivityEmptyMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar()

        initListener()

        // With no saved language the locale falls back to English: a missing key gives
        // Locale("en").
        val localPreferences = getSharedPreferences("language", MODE_PRIVATE)
        val startingLocaleString = localPreferences.getString(LANGUAGE_KEY, null)
        val startingLocale =
            Locale(startingLocaleString ?: Locale.ENGLISH.language)

        oldLocale = startingLocale
        checkUpdate()

        viewModel.viewState.observe(this, Observer(::render))
        viewModel.error.observe(this, Observer {
            hideLoading()
            onError(it)
        })
        // The view model sets fullName in its init, before this observer is attached; receiving it
        // here is what starts the biometric eligibility check.
        viewModel.fullName.observe(this, Observer {
            binding.usernameTextView.text = it
            viewModel.biometric()
        })

    }

    override fun showLoading() {
        binding.progressBar.show()
    }

    override fun hideLoading() {
        binding.progressBar.hide()
    }

    override fun isEnableUserActivityWatcher() = true

    /**
     * Pressing the negative button or cancelling stays silent, while any other error is shown as a
     * toast with its message and code. On success the view model saves the enabled flag and emits
     * BiometricEnabled, which render shows as a toast.
     */
    private inner class AuthenticationCallbackImpl : BiometricPrompt.AuthenticationCallback() {

        override fun onAuthenticationError(
            errorCode: Int, errString: CharSequence
        ) {
            super.onAuthenticationError(errorCode, errString)

            when (errorCode) {
                BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {

                }
                BiometricPrompt.ERROR_USER_CANCELED -> {

                }
                else -> {
                    toast("$errString [$errorCode]")
                }
            }
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)

            viewModel.onBiometricEnable()
        }
    }

    private fun showFingerprintDialog() {

        // The prompt is built and shown 100 ms later on the main looper, not directly inside
        // render.
        Handler(Looper.getMainLooper()).postDelayed({

            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(appConfig.appName())
                .setSubtitle(getString(R.string.confirm_biometric))
                .setNegativeButtonText(getString(R.string.cancel))
                .build()

            // Any fragment still under the tag is removed synchronously before the new prompt is
            // created. commitNowAllowingStateLoss also works after the state has been saved, so
            // the removal has finished before authenticate runs.
            ensureBiometricFragmentDeletedFromFragmentManager()

            val biometricPrompt = BiometricPrompt(
                this,
                MainThreadExecutor(),
                AuthenticationCallbackImpl()
            )

            biometricPrompt.authenticate(promptInfo)

        }, 100L)
    }

    private fun ensureBiometricFragmentDeletedFromFragmentManager() {
        val fragment =
            supportFragmentManager.findFragmentByTag(BIOMETRIC_FRAGMENT_TAG)
        if (fragment != null) {
            supportFragmentManager
                .beginTransaction()
                .remove(fragment)
                .commitNowAllowingStateLoss()
        }
    }

    /**
     * Each state is compared by identity because the states are singletons. Loading shows the
     * progress bar, and only the error observer hides it again. The BiometricAlert sheet sends its
     * two buttons to onUserClickedEnable and onLaterEnable.
     */
    private fun render(state: EmptyMainViewState) {
        if (state == EmptyMainViewState.Loading) {
            showLoading()
        } else if (state == EmptyMainViewState.BiometricAlert) {
            BiometricBottomSheet({
                viewModel.onUserClickedEnable()
            }, {
                viewModel.onLaterEnable()
            }).show(supportFragmentManager, "BiometricBottomSheet")
        } else if (state == EmptyMainViewState.BiometricEnabled) {
            toast("Biometric enabled")
        } else if (state == EmptyMainViewState.ShowBiometricDialog) {
            showFingerprintDialog()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // QR_REQUEST is only handled on RESULT_OK, which opens the company owner screen; other
        // results are ignored.
        if (requestCode == ScanQrActivity.QR_REQUEST) {
            if (resultCode == RESULT_OK) {
                binding.progressBar.hide()
                CompanyOwnerActivity.launch(this, true)
            }
        }
    }

    private fun initListener() {
        binding.activateNowButton.setOnClickListener {
            ScanQrActivity.launch(this, true)
        }
    }

    override fun onResume() {
        super.onResume()

        // check if language change
        val localPreferences = getSharedPreferences("language", MODE_PRIVATE)
        val savedLanguage = localPreferences.getString(LANGUAGE_KEY, null)
        val currentLocale =
            Locale(savedLanguage ?: Locale.ENGLISH.language)
        // On a mismatch the activity restarts itself with the same intent and finishes, so
        // onCreate runs again and reads the new language. For example, a saved "fr" against an
        // oldLocale of "en" triggers the restart. The intent still carries STORE_VERSION, but the
        // update sheet stays hidden because that version has already been saved.
        if (currentLocale != oldLocale) {
            startActivity(intent)
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_manu, menu)
        return true
    }

    /**
     * Returns early when there is no intent or no store version extra. The sheet needs two checks
     * to pass: isAppAvailableUpdated must report the store version as newer than versionName, and
     * checkShowUpdateBottomSheet must find that version not yet saved.
     */
    private fun checkUpdate() {
        intent?:return
        val storeVersion = intent.getStringExtra(STORE_VERSION)
        storeVersion?.let {
                if (appConfig.isAppAvailableUpdated(appConfig.versionName, it)) {
                    checkShowUpdateBottomSheet(it)
                }
        }

    }

    private fun checkShowUpdateBottomSheet(storeVersion: String) {
        if (appConfig.storeVersion != storeVersion) {
            showForceUpdateBottomSheet(storeVersion)
        }

    }

    private fun showForceUpdateBottomSheet(storeVersion: String) {
        ForceUpdateBottomSheet(
            ActionType.UPDATE,
            getString(R.string.update_to_version, storeVersion),
            getString(R.string.force_update_error_des)
        ).show(supportFragmentManager, "update")
        // The version is saved after the sheet is shown, so later launches carrying the same store
        // version skip the sheet.
        appConfig.saveStoreVersion(storeVersion)
    }


    /**
     * Only the settings item is handled here; every other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.setting -> {
                SettingActivity.launch(this, true)
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun initToolbar() {
        val myToolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(myToolbar)
    }
}
