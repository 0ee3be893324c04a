/*
 * InsuranceBaseViewModel's states: loading, maintenance mode, or a required update with its store
 * version.
 */
package kh.org.nbc.bakongauth.view.activity.insurance

sealed interface InsuranceViewState{
    data class Loading(val isSucceeded: Boolean = false): InsuranceViewState
    object MaintenanceMode : InsuranceViewState

    data class ForceUpdateMode(val storeVersion: String) : InsuranceViewState
}
