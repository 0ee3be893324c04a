/*
 * Runs the main screen: a toolbar, a list of recent activities with a sticky header that appears
 * on scroll, and entry points to QR scanning and settings. onCreate injects dependencies before
 * super.onCreate, builds the views, subscribes to the MainViewModel LiveData streams, and then
 * requests recent activity; each stream feeds the adapter, the header or render(). Each fullName
 * emission calls viewModel.biometric(), and the view states that follow drive the enable sheet and
 * the system BiometricPrompt, whose success is reported back to the view model. A store version
 * passed through launch can show an update sheet, and a language change seen in onResume restarts
 * the activity.
 */
package kh.org.nbc.bakongauth.view.activity.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.biometric.BiometricPrompt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import javax.inject.Inject
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.core.MainThreadExecutor
import kh.org.nbc.bakongauth.core.gone
import kh.org.nbc.bakongauth.core.show
import kh.org.nbc.bakongauth.core.toast
import kh.org.nbc.bakongauth.data.model.ActionType
import kh.org.nbc.bakongauth.data.model.AppConfig
import kh.org.nbc.bakongauth.databinding.ActivityMainBinding
import kh.org.nbc.bakongauth.view.BakongAuthApplication
import kh.org.nbc.bakongauth.view.activity.base.AuthorisedBaseActivity
import kh.org.nbc.bakongauth.view.activity.scan.ScanQrActivity
import kh.org.nbc.bakongauth.view.activity.setting.SettingActivity
import kh.org.nbc.bakongauth.view.adapter.MainAdapter
import kh.org.nbc.bakongauth.view.custom_view.BiometricBottomSheet
import kh.org.nbc.bakongauth.view.custom_view.ForceUpdateBottomSheet

class MainActivity : AuthorisedBaseActivity() {
    companion object {
        private const val STORE_VERSION = "STORE_VERSION"
        /**
         * The clear-task and new-task flags make this activity the only one in its task, so Back
         * cannot return to earlier screens. When a caller passes no storeVersion, the default is
         * used, so an intent built here always carries the STORE_VERSION extra.
         */
        fun launch(context: Context, storeVersion: String = "1.0.1") {
            val intent = Intent(context, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(STORE_VERSION, storeVersion)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var viewModel: MainViewModel

    private val mainAdapter = MainAdapter()

    private lateinit var binding: ActivityMainBinding
    private val BIOMETRIC_FRAGMENT_TAG = "BiometricFragment"
    private val LANGUAGE_KEY = "language_key"
    private var oldLocale: Locale? = null


    private val onScrollListener: RecyclerView.OnScrollListener = object :
        RecyclerView.OnScrollListener() {
        // dy of zero falls into the else branch, so it can only hide the header, and only at the
        // top. Example: scrolling down with position 2 first shows the header; scrolling up until
        // position 0 is first hides it; at positions in between it keeps its state.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // This cast relies on initRecyclerView having set a LinearLayoutManager.
            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            val positionOfFirstVisibleItem =
                linearLayoutManager.findFirstVisibleItemPosition()
            if (dy > 0) {
                if (positionOfFirstVisibleItem > 0) {
                    binding.stickyView.visibility = View.VISIBLE
                }
            } else {
                if (positionOfFirstVisibleItem == 0) {
                    binding.stickyView.visibility = View.GONE
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BakongAuthApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        initRecyclerView()
        val sharedPref = getSharedPreferences("language", Context.MODE_PRIVATE)
        // Snapshots the saved language, or English when none is stored, so onResume can detect a
        // later change.
        oldLocale = Locale(
            sharedPref.getString(
                LANGUAGE_KEY,
                null
            ) ?: Locale.ENGLISH.language
        )
        checkUpdate()
        viewModel.apply {
            viewState.observe(this@MainActivity) {
                render(it)
            }

            binding.stickyViewLayout.scanQrCodeView.setOnClickListener {
                ScanQrActivity.launch(this@MainActivity)
            }

            // A full data-set change makes every row rebind with the new alias name.
            companyOwnerName.observe(this@MainActivity) {
                mainAdapter.setAliasKeyName(it)
                mainAdapter.notifyDataSetChanged()
            }

            fullName.observe(this@MainActivity) {
                binding.stickyViewLayout.usernameTextView.text = it
                mainAdapter.setFullName(it)
                // A new full name on each emission asks the view model to check biometrics again,
                // which can lead to the sheet or the prompt in render.
                viewModel.biometric()
            }

            recentActivities.observe(this@MainActivity) {
                hideProgress()
                mainAdapter.setRecentActivities(it)
            }

            // This only starts another getRecentActivity call; the list itself arrives through
            // recentActivities.
            refreshRecentActivity.observe(this@MainActivity) {
                hideProgress()
                refreshedRecentActivities()
            }

            error.observe(this@MainActivity) {
                hideProgress()
                onError(it)
            }
        }
        // Starts the first load; the recentActivities or error observer hides the progress bar
        // when it answers.
        refreshedRecentActivities()
    }

    override fun showProgress() {
        showLoading()
    }

    override fun hideProgress() {
        hideLoading()
    }

    override fun refreshedRecentActivities() {
        viewModel.getRecentActivity()
    }

    override fun showLoading() {
        binding.progressBar.show()
    }

    override fun hideLoading() {
        binding.progressBar.gone()
    }

    private fun render(state: MainViewState) {
        when (state) {
            MainViewState.LoadingViewState -> showProgress()
            MainViewState.BiometricAlert -> {
                // The two lambdas route the sheet's enable and later choices back to the view
                // model.
                val bottomSheet = BiometricBottomSheet(
                    {
                        viewModel.onUserClickedEnable()
                    }, {
                        viewModel.onLaterEnable()
                    }
                )
                bottomSheet.show(supportFragmentManager, "BiometricBottomSheet")
            }
            MainViewState.BiometricEnabled -> {
                val message = getString(R.string.biometric_enabled)
                toast(message)
            }
            MainViewState.ShowBiometricDialog -> showFingerprintDialog()
        }
    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        binding.mainRecyclerView.layoutManager = linearLayoutManager
        binding.mainRecyclerView.addOnScrollListener(onScrollListener)
        binding.mainRecyclerView.adapter = mainAdapter
    }

    private fun showFingerprintDialog() {
        // The prompt is built 100 ms later on the main looper. Any fragment left under
        // BIOMETRIC_FRAGMENT_TAG is removed first, and then a new BiometricPrompt is bound to this
        // activity with the callback below.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                val promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(appConfig.appName())
                    .setSubtitle(getString(R.string.confirm_biometric))
                    .setNegativeButtonText(getString(R.string.cancel))
                    .build()
                ensureBiometricFragmentDeletedFromFragmentManager()
                val biometricPrompt = BiometricPrompt(
                    this,
                    MainThreadExecutor(),
                    AuthenticationCallbackImpl()
                )
                biometricPrompt.authenticate(promptInfo)
            },
            100
        )
    }

    private fun ensureBiometricFragmentDeletedFromFragmentManager() {
        val biometricFragment = supportFragmentManager.findFragmentByTag(BIOMETRIC_FRAGMENT_TAG)
        if (biometricFragment != null) {
            // commitNowAllowingStateLoss applies the removal synchronously, so it is complete
            // before the new prompt is created, and it does not throw if state has already been
            // saved.
            supportFragmentManager
                .beginTransaction()
                .remove(biometricFragment)
                .commitNowAllowingStateLoss()
        }
    }

    private fun checkUpdate() {
        // A missing intent or a missing extra ends the check, so no sheet is shown.
        intent ?: return
        val storeVersion = intent.getStringExtra(STORE_VERSION)
        storeVersion ?: return
        val appVersion: String = appConfig.versionName
        // Example: appConfig holds "1.0.1", and the intent brings "1.0.2" for which
        // isAppAvailableUpdated returns true, so the sheet shows and "1.0.2" is saved. A later
        // launch with "1.0.2" skips the sheet because the stored value matches.
        if (appConfig.isAppAvailableUpdated(appVersion, storeVersion)) {
            checkShowUpdateBottomSheet(storeVersion)
        }
    }

    private fun checkShowUpdateBottomSheet(storeVersion: String) {
        if (appConfig.storeVersion != storeVersion) {
            showForceUpdateBottomSheet(storeVersion)
        }
    }

    private fun showForceUpdateBottomSheet(storeVersion: String) {
        val bottomSheet = ForceUpdateBottomSheet(
            ActionType.UPDATE,
            getString(R.string.update_to_version, storeVersion),
            getString(R.string.force_update_error_des)
        )
        bottomSheet.show(supportFragmentManager, "update")
        // The version is saved right after showing, so relaunches with the same store version do
        // not show the sheet again.
        appConfig.saveStoreVersion(storeVersion)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code RESULT_OK for QR_REQUEST reloads recent activities; any other result
        // leaves the list unchanged.
        if (requestCode == ScanQrActivity.QR_REQUEST && resultCode == Activity.RESULT_OK) {
            refreshedRecentActivities()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_manu, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the setting item is handled here; every other item goes to the default handling.
        if (item.itemId == R.id.setting) {
            SettingActivity.launch(this@MainActivity)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        val sharedPref = getSharedPreferences("language", Context.MODE_PRIVATE)
        val language = sharedPref.getString(
            LANGUAGE_KEY,
            null
        ) ?: Locale.ENGLISH.language
        val newLocale: Locale = Locale(language)
        // On a language change, the activity restarts with its original intent, so flags and
        // STORE_VERSION carry over, and checkUpdate runs again in the new instance.
        // getCompanyOwnerName below still runs on the finishing instance.
        if (newLocale != oldLocale) {
            startActivity(intent)
            finish()
        }
        viewModel.getCompanyOwnerName()
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    }

    override fun isEnableUserActivityWatcher() = true

    private inner class AuthenticationCallbackImpl : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            // A user cancel or the negative button closes the prompt silently. Any other error
            // shows its text followed by the error code in brackets.
            if (errorCode != BiometricPrompt.ERROR_USER_CANCELED
                && errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON
            ) {
                toast("$errString [$errorCode]")
            }
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            // Only a successful authentication reports biometric enabling to the view model.
            viewModel.onBiometricEnable()
        }
    }
}
