/*
 * Declares registration, which turns a RegisterRequest into a single RegisterResponse emission.
 */
package kh.org.nbc.bakongauth.domain.interactors.register

import io.reactivex.Single

import kh.org.nbc.bakongauth.data.request.RegisterRequest
import kh.org.nbc.bakongauth.data.response.RegisterResponse

interface RegisterInteractor {

    fun register(registerRequest: RegisterRequest): Single<RegisterResponse>

}
