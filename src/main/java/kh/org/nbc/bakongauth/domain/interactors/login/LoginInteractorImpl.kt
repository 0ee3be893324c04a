/*
 * Logs in by fetching the push token, storing it on the request, and then sending that request
 * through the login repository. If the token fetch fails, its error ends the chain and the
 * repository is never called.
 */
package kh.org.nbc.bakongauth.domain.interactors.login

import io.reactivex.Single

import javax.inject.Inject

import kh.org.nbc.bakongauth.data.network.RxSchedulers
import kh.org.nbc.bakongauth.data.request.LoginRequest
import kh.org.nbc.bakongauth.data.response.LoginResponse
import kh.org.nbc.bakongauth.repository.FirebasePushTokenRepository
import kh.org.nbc.bakongauth.repository.LoginRepository

class LoginInteractorImpl @Inject constructor(private val firebasePushTokenRepository: FirebasePushTokenRepository,
                                              private val rxSchedulers: RxSchedulers,
                                              private val loginRepository: LoginRepository) : LoginInteractor {

    override fun login(loginRequest: LoginRequest): Single<LoginResponse> {
        return firebasePushTokenRepository.getFirebasePushToken()
                .flatMap {
                    // Mutates the caller's request in place, so the request still holds the token
                    // afterwards.
                    loginRequest.notificationToken = it
                    Single.just(loginRequest)
                 }
                .flatMap {
                    // Only this repository call is switched to other threads: it subscribes on the
                    // io scheduler and emits on the main one.
                    loginRepository.login(loginRequest)
                .observeOn(rxSchedulers.main())
                .subscribeOn(rxSchedulers.io())
                }
    }
}
