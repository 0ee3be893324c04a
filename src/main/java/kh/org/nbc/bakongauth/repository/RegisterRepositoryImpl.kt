/*
 * Implements registration by posting the request through BakongAuthApiRoute and unwrapping the
 * data field of the BaseResponse, so callers see only the RegisterResponse. No status check or
 * retry happens here, so network and HTTP errors pass straight to the subscriber.
 */
package kh.org.nbc.bakongauth.repository

import io.reactivex.Single
import javax.inject.Inject
import kh.org.nbc.bakongauth.data.request.RegisterRequest
import kh.org.nbc.bakongauth.data.response.RegisterResponse
import kh.org.nbc.bakongauth.service.BakongAuthApiRoute

class RegisterRepositoryImpl @Inject constructor(
    private val apiRoute: BakongAuthApiRoute
) : RegisterRepository {

    override fun register(registerRequest: RegisterRequest): Single<RegisterResponse> {
        return apiRoute.register(registerRequest).map {
            // A null data field fails the Single here.
            it.data
        }
    }
}
