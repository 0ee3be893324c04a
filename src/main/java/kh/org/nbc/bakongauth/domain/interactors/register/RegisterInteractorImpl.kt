/*
 * Registers a user after attaching the push token to the request. The token Single runs first and
 * its value is written into the request. The repository call runs only once that step succeeds, so
 * a token error aborts registration.
 */
package kh.org.nbc.bakongauth.domain.interactors.register

import io.reactivex.Single

import javax.inject.Inject

import kh.org.nbc.bakongauth.data.network.RxSchedulers
import kh.org.nbc.bakongauth.data.request.RegisterRequest
import kh.org.nbc.bakongauth.data.response.RegisterResponse
import kh.org.nbc.bakongauth.repository.FirebasePushTokenRepository
import kh.org.nbc.bakongauth.repository.RegisterRepository

class RegisterInteractorImpl @Inject constructor(private val firebasePushTokenRepository: FirebasePushTokenRepository,
                                                 private val registerRepository: RegisterRepository,
                                                 private val rxSchedulers: RxSchedulers) : RegisterInteractor {

    override fun register(registerRequest: RegisterRequest): Single<RegisterResponse> {
        return firebasePushTokenRepository.getFirebasePushToken()
                .flatMap {
                    // The request is changed in place. The next step uses the captured
                    // registerRequest rather than the emitted value, which is the same object.
                    registerRequest.notificationToken = it
                    Single.just(registerRequest)
                }
                .flatMap {
                    // The repository call subscribes on the io scheduler, and its result is
                    // observed on main.
                    registerRepository.register(registerRequest)
                            .observeOn(rxSchedulers.main())
                            .subscribeOn(rxSchedulers.io())
                }
    }
}
