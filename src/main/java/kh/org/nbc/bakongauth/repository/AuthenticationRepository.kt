/*
 * Declares the server check of whether an account exists, delivering the AccountExistResponse as a
 * single RxJava value.
 */
package kh.org.nbc.bakongauth.repository

import io.reactivex.Single
import kh.org.nbc.bakongauth.data.request.AccountExistRequest
import kh.org.nbc.bakongauth.data.response.AccountExistResponse

interface AuthenticationRepository {
    fun checkAccountExisting(accountExistRequest: AccountExistRequest):Single<AccountExistResponse>
}
