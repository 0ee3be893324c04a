/*
 * Gives insurance screens a shared startup check: on creation it asks InsuranceBaseViewModel for
 * the force-update status and renders each InsuranceViewState it posts. Maintenance replaces this
 * screen with the maintenance activity, force update opens a bottom sheet naming the store
 * version, and loading states go to the subclass's showLoading and hideLoading.
 */
package kh.org.nbc.bakongauth.view.activity.insurance

import android.os.Bundle

import javax.inject.Inject

import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.data.model.ActionType
import kh.org.nbc.bakongauth.view.BakongAuthApplication
import kh.org.nbc.bakongauth.view.activity.base.BaseActivity
import kh.org.nbc.bakongauth.view.activity.under_maintenance.AppUnderMaintenanceActivity
import kh.org.nbc.bakongauth.view.custom_view.ForceUpdateBottomSheet

abstract class InsuranceBaseActivity : BaseActivity() {

    @Inject
    lateinit var insuranceBaseViewModel: InsuranceBaseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BakongAuthApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)
        insuranceBaseViewModel.getForceUpdate()
        // Observing after the request starts loses nothing, because LiveData hands its latest
        // value to an observer once it becomes active.
        insuranceBaseViewModel.viewState.observe(this) {
            render(it)
        }
    }

    private fun render(uiState: InsuranceViewState) {
        if (uiState is InsuranceViewState.Loading) {
            if (uiState.isSucceeded) {
                hideLoading()
            } else {
                showLoading()
            }
        } else if (uiState is InsuranceViewState.ForceUpdateMode) {
            hideLoading()
            ForceUpdateBottomSheet(
                ActionType.FORCE_UPDATE,
                getString(R.string.update_to_version, uiState.storeVersion),
                getString(R.string.force_update_error_des)
            ).show(supportFragmentManager, "force update")
        } else if (uiState is InsuranceViewState.MaintenanceMode) {
            hideLoading()
            AppUnderMaintenanceActivity.launch(this)
            finish()
        }
    }

    abstract fun showLoading()

    abstract fun hideLoading()
}
