/*
 * Shows the maintenance screen and lets the user ask the server again whether maintenance is over.
 * Tapping Try again calls getForceUpdate on the view model. The resulting Loading, MaintenanceMode
 * or WorkingMode state then shows the progress bar, shows it hidden with a toast, or restarts the
 * app. Failures arrive on the separate error stream, which hides the progress bar and hands the
 * error to onError. No check runs when the screen opens, so nothing is shown until the first tap.
 */
package kh.org.nbc.bakongauth.view.activity.under_maintenance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import javax.inject.Inject
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.core.hide
import kh.org.nbc.bakongauth.core.restartApp
import kh.org.nbc.bakongauth.core.show
import kh.org.nbc.bakongauth.core.toast
import kh.org.nbc.bakongauth.databinding.ActivityAppUnderMaintenaceBinding
import kh.org.nbc.bakongauth.view.BakongAuthApplication
import kh.org.nbc.bakongauth.view.activity.base.BaseActivity

class AppUnderMaintenanceActivity : BaseActivity() {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, AppUnderMaintenanceActivity::class.java))
        }
    }

    lateinit var binding: ActivityAppUnderMaintenaceBinding

    @Inject
    lateinit var viewModel: AppUnderMaintenanceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as BakongAuthApplication).appComponent.inject(this)
        binding = ActivityAppUnderMaintenaceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        listener()
        viewModel.viewState.observe(this) { render(it) }
        // A failed check ends the Loading state here.
        viewModel.error.observe(this) {
            binding.progressBar.hide()
            onError(it)
        }
    }

    override fun isEnableUserActivityWatcher(): Boolean = true

    private fun listener() {
        binding.apply {
            buttonTryAgain.setOnClickListener {
                // Every tap starts a fresh check and emits Loading again, so the progress bar
                // returns on each retry.
                viewModel.getForceUpdate()
            }
        }
    }

    private fun render(state: AppUnderMaintenanceViewState) {
        when (state) {
            AppUnderMaintenanceViewState.Loading -> {
                binding.progressBar.show()
            }
            AppUnderMaintenanceViewState.MaintenanceMode -> {
                binding.progressBar.hide()
                toast(this, getText(R.string.app_is_still_under_maintenance))
            }
            // Once the server reports that maintenance is over, the whole app is restarted instead
            // of going back to an earlier screen.
            AppUnderMaintenanceViewState.WorkingMode -> baseContext.restartApp()
        }
    }
}
