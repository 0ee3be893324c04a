/*
 * Fetches the force-update configuration on the io scheduler and turns it into an
 * InsuranceViewState on the main thread. The store version is saved to AppConfig first,
 * maintenance mode then takes precedence over any version check, and a force update is posted only
 * when AppConfig.isForceUpdated accepts versionName against minimumVersion. Errors go to
 * showError, and the subscription is released through unsubscribeOnDestroy.
 */
package kh.org.nbc.bakongauth.view.activity.insurance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import kh.org.nbc.bakongauth.data.model.AppConfig
import kh.org.nbc.bakongauth.data.network.RxSchedulers
import kh.org.nbc.bakongauth.view.activity.base.BaseViewModel

class InsuranceBaseViewModel @Inject constructor(
    private val insuranceRepository: InsuranceRepository,
    private val rxSchedulers: RxSchedulers,
    private val appConfig: AppConfig
) : BaseViewModel() {

    private var _viewState = MutableLiveData<InsuranceViewState>()
    internal val viewState: LiveData<InsuranceViewState>
        get() = _viewState

    internal fun getForceUpdate() {
        val disposable = insuranceRepository.checkForceUpdate()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.main())
            .doOnSuccess { _viewState.value = InsuranceViewState.Loading(true) }
            .subscribe({
                // A null storeVersion is saved as the text "null".
                appConfig.storeVersion(it.storeVersion.toString())
                if (it.maintenanceMode) {
                    _viewState.value = InsuranceViewState.MaintenanceMode
                } else {
                    if (appConfig.isForceUpdated(
                            appConfig.versionName,
                            it.minimumVersion.toString()
                        )
                    ) {
                        // Without a storeVersion, no state is posted even when an update is
                        // required.
                        it.storeVersion?.let { storeVersion ->
                            _viewState.value = InsuranceViewState.ForceUpdateMode(storeVersion)
                        }
                    }
                }

            }, {
                showError(it)
            })
        unsubscribeOnDestroy(disposable)
    }
}
