/*
 * Implements sign-out by posting the request through BakongAuthApiRoute and mapping the envelope
 * to a String.
 */
package kh.org.nbc.bakongauth.repository

import io.reactivex.Single
import javax.inject.Inject
import kh.org.nbc.bakongauth.data.request.SignOutRequest
import kh.org.nbc.bakongauth.service.BakongAuthApiRoute

class SignOutRepositoryImpl @Inject constructor(
    private val bakongAuthApiRoute: BakongAuthApiRoute
) : SignOutRepository {

    override fun signOut(signOutRequest: SignOutRequest): Single<String> {
        // Takes responseMessage rather than data, so the SignOutResponse payload is discarded.
        return bakongAuthApiRoute.signOut(signOutRequest).map {
            it.responseMessage
        }
    }
}
