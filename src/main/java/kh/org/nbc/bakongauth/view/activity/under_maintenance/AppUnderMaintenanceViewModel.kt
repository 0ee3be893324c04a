/*
 * Asks the insurance repository for the force-update status and turns its maintenanceMode flag
 * into a view state for the maintenance screen. Errors are passed to showError instead of
 * producing a state. The subscription is handed to unsubscribeOnDestroy so it is tied to the view
 * model's lifetime.
 */
package kh.org.nbc.bakongauth.view.activity.under_maintenance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kh.org.nbc.bakongauth.data.network.RxSchedulers
import kh.org.nbc.bakongauth.view.activity.base.BaseViewModel
import kh.org.nbc.bakongauth.view.activity.insurance.InsuranceRepository

class AppUnderMaintenanceViewModel @Inject constructor(
    private val insuranceRepository: InsuranceRepository,
    private val rxSchedulers: RxSchedulers
) : BaseViewModel() {

    private var _viewState = MutableLiveData<AppUnderMaintenanceViewState>()
    internal val viewState: LiveData<AppUnderMaintenanceViewState>
        get() = _viewState

    internal fun getForceUpdate() {
        // The request runs on the io scheduler and its result is delivered on main, which is
        // needed because LiveData value may only be set on the main thread.
        insuranceRepository.checkForceUpdate()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.main())
            .doOnSubscribe {
                // Loading is emitted as soon as the subscription starts. It stays until a result
                // or an error arrives.
                _viewState.value = AppUnderMaintenanceViewState.Loading
            }
            .subscribe({ response ->
                if (response.maintenanceMode) {
                    _viewState.value = AppUnderMaintenanceViewState.MaintenanceMode
                } else {
                    _viewState.value = AppUnderMaintenanceViewState.WorkingMode
                }
            }, { throwable ->
                showError(throwable)
            })
            .also(::unsubscribeOnDestroy)
    }
}
