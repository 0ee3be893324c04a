/*
 * Declares account registration as a Single that yields the RegisterResponse payload rather than
 * its envelope.
 */
package kh.org.nbc.bakongauth.repository

import io.reactivex.Single
import kh.org.nbc.bakongauth.data.request.RegisterRequest
import kh.org.nbc.bakongauth.data.response.RegisterResponse

interface RegisterRepository {
    fun register(registerRequest: RegisterRequest): Single<RegisterResponse>
}
