/*
 * Deletes the account through the API route. It passes on only the response message and drops the
 * rest of the response.
 */
package kh.org.nbc.bakongauth.repository

import io.reactivex.Single
import javax.inject.Inject
import kh.org.nbc.bakongauth.service.BakongAuthApiRoute

class DeleteUserAccountRepositoryImpl @Inject constructor(
    private val bakongAuthApiRoute: BakongAuthApiRoute
) : DeleteUserAccountRepository {
    override fun deleteUserAccount(): Single<String> {
        return bakongAuthApiRoute.deleteUserAccount().map {
            it.responseMessage
        }
    }
}
