/*
 * Sends the login request through the API route. It unwraps the envelope and emits only its data
 * field as the login response.
 */
package kh.org.nbc.bakongauth.repository

import io.reactivex.Single
import javax.inject.Inject
import kh.org.nbc.bakongauth.data.request.LoginRequest
import kh.org.nbc.bakongauth.data.response.LoginResponse
import kh.org.nbc.bakongauth.service.BakongAuthApiRoute

class LoginRepositoryImpl @Inject constructor(
	private val bakongAuthApiRoute: BakongAuthApiRoute
) : LoginRepository {

	override fun login(loginRequest: LoginRequest): Single<LoginResponse> {
		return bakongAuthApiRoute.login(loginRequest).map { it.data }
	}
}
