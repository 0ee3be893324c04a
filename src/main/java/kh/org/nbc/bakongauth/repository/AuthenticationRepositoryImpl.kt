/*
 * Asks BakongAuthApiRoute whether an account exists and maps the route's response to its data
 * field, so callers receive the AccountExistResponse alone. Errors from the route pass through the
 * Single.
 */
package kh.org.nbc.bakongauth.repository

import io.reactivex.Single
import javax.inject.Inject
import kh.org.nbc.bakongauth.data.request.AccountExistRequest
import kh.org.nbc.bakongauth.data.response.AccountExistResponse
import kh.org.nbc.bakongauth.service.BakongAuthApiRoute

class AuthenticationRepositoryImpl @Inject constructor(
    private val bakongAuthApiRoute: BakongAuthApiRoute
) : AuthenticationRepository {
    override fun checkAccountExisting(accountExistRequest: AccountExistRequest): Single<AccountExistResponse> {
        return bakongAuthApiRoute.checkAccountExisting(accountExistRequest = accountExistRequest)
            .map { it.data }
    }
}
