/*
 * Shows account details: the app version, the sign-in provider label and icon, and account
 * deletion. Deletion is a chain. A tap launches the PIN screen with a request code, and an OK
 * result for that code opens a bottom sheet. The sheet's second callback calls the view model's
 * deleteUserAccount. That method emits Loading and then DeleteUserAccount, which leads render to
 * toast the message and restart the app. ProviderInfo is already set in the view model's init, so
 * observing in onCreate delivers it once the activity is active.
 */
package kh.org.nbc.bakongauth.view.activity.my_account

import android.content.Context
import android.content.Intent
import android.os.Bundle

import javax.inject.Inject

import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.core.restartApp
import kh.org.nbc.bakongauth.core.show
import kh.org.nbc.bakongauth.core.toast
import kh.org.nbc.bakongauth.data.model.ActionKey
import kh.org.nbc.bakongauth.data.model.AppConfig
import kh.org.nbc.bakongauth.databinding.ActivityAccountInformationBinding
import kh.org.nbc.bakongauth.view.BakongAuthApplication
import kh.org.nbc.bakongauth.view.activity.base.BaseActivity
import kh.org.nbc.bakongauth.view.activity.login.LoginPinCodeActivity
import kh.org.nbc.bakongauth.view.custom_view.DeleteAccountBottomSheet

class AccountInformationActivity : BaseActivity() {

    lateinit var binding: ActivityAccountInformationBinding

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var viewModel: AccountInformationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BakongAuthApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)
        // The binding must be inflated before showVersionName and listener touch its views.
        binding = ActivityAccountInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        activityEnterRightAnimation()
        setSupportActionBar(binding.toolbar)
        showVersionName()
        listener()

        viewModel.viewState.observe(this) { render(it) }
    }

    // Deleting the account requires PIN confirmation first
    private fun listener() {
        binding.deleteUserTextView.setOnClickListener {
            LoginPinCodeActivity.launch(this, ActionKey.DELETE_USER_ACCOUNT, DELETE_USER_ACCOUNT)
        }
    }

    /**
     * Loading only shows the progress bar and nothing here hides it. DeleteUserAccount toasts and
     * then restarts the app.
     */
    private fun render(state: AccountInformationViewState) {

        when (state) {
            is AccountInformationViewState.DeleteUserAccount -> {
                toast(state.message)
                restartApp(this)
            }

            is AccountInformationViewState.ProviderInfo -> {
                binding.textDescription.text = state.providerName
                binding.imageAccountInfo.setImageResource(state.icon)
            }

            AccountInformationViewState.Loading -> {
                binding.progressBar.show()
            }

        }

    }

    /**
     * Both RESULT_OK and the matching request code are required. A cancelled PIN entry, or a
     * result for any other code, shows no sheet. The sheet's first callback does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == DELETE_USER_ACCOUNT) {
            DeleteAccountBottomSheet(
                {},
                { viewModel.deleteUserAccount() }).show(
                supportFragmentManager,
                "deleteUserAccount"
            )
        }
    }

    private fun showVersionName() {
        binding.versionTextView.text = getString(R.string.bakong_auth_version, appConfig.versionName)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        activityExitLeftAnimation()
    }

    companion object {
        /**
         * Used by both listener and onActivityResult, so the PIN result is matched back to the
         * delete request.
         */
        private const val DELETE_USER_ACCOUNT = 2003

        fun launch(context: Context) {
            context.startActivity(Intent(context, AccountInformationActivity::class.java))
        }
    }

    override fun isEnableUserActivityWatcher() = true
}
