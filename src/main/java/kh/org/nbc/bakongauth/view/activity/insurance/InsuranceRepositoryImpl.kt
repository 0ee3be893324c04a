package kh.org.nbc.bakongauth.view.activity.insurance

import io.reactivex.Single

import javax.inject.Inject

import kh.org.nbc.bakongauth.data.response.ForceUpdateResponse
import kh.org.nbc.bakongauth.service.BakongAuthApiRoute

class InsuranceRepositoryImpl @Inject constructor(private val bakongAuthApiRoute: BakongAuthApiRoute) :
InsuranceRepository{
    override fun checkForceUpdate(): Single<ForceUpdateResponse> {
      return bakongAuthApiRoute.checkForceUpdate().map{
           // A null payload fails the Single, and the error reaches showError.
           it.data
        }
    }
}
