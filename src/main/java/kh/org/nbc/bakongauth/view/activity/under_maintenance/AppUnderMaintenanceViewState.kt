/*
 * The three outcomes the maintenance screen renders, including the in-flight Loading state.
 */
package kh.org.nbc.bakongauth.view.activity.under_maintenance

sealed interface AppUnderMaintenanceViewState {
    object MaintenanceMode : AppUnderMaintenanceViewState
    object WorkingMode : AppUnderMaintenanceViewState
    object Loading : AppUnderMaintenanceViewState
}
