/*
 * Contract for sending a login request and getting back the login response.
 */
package kh.org.nbc.bakongauth.repository

import io.reactivex.Single
import kh.org.nbc.bakongauth.data.request.LoginRequest
import kh.org.nbc.bakongauth.data.response.LoginResponse

interface LoginRepository {
	fun login(loginRequest: LoginRequest): Single<LoginResponse>
}
