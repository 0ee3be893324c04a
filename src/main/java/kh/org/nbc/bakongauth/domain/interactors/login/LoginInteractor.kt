/*
 * Declares the login operation, which turns a LoginRequest into a single LoginResponse emission.
 */
package kh.org.nbc.bakongauth.domain.interactors.login

import io.reactivex.Single

import kh.org.nbc.bakongauth.data.request.LoginRequest
import kh.org.nbc.bakongauth.data.response.LoginResponse

interface LoginInteractor {

    fun login(loginRequest: LoginRequest): Single<LoginResponse>

}
