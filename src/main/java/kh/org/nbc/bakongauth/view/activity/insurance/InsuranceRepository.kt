/*
 * Supplies the force-update configuration as one asynchronous result.
 */
package kh.org.nbc.bakongauth.view.activity.insurance

import io.reactivex.Single

import kh.org.nbc.bakongauth.data.response.ForceUpdateResponse

interface InsuranceRepository {
    fun checkForceUpdate(): Single<ForceUpdateResponse>
}
