/*
 * Signs in by fetching the push token, writing it into the request, and then calling the sign-in
 * repository. That repository call subscribes on io and is observed on main. A token failure stops
 * the chain before any repository call. The forgot-PIN path skips the token step and returns the
 * repository's Single unchanged.
 */
package kh.org.nbc.bakongauth.domain.interactors.signIn

import io.reactivex.Single

import javax.inject.Inject

import kh.org.nbc.bakongauth.data.model.BaseResponse
import kh.org.nbc.bakongauth.data.network.RxSchedulers
import kh.org.nbc.bakongauth.data.request.ForgotPinCodeRequest
import kh.org.nbc.bakongauth.data.request.SignInRequest
import kh.org.nbc.bakongauth.data.response.SignInResponse
import kh.org.nbc.bakongauth.repository.FirebasePushTokenRepository
import kh.org.nbc.bakongauth.repository.SignInRepository

import kotlin.Unit

class SignInInteractorImpl @Inject constructor(private val firebasePushTokenRepository: FirebasePushTokenRepository,
                                               private val rxSchedulers: RxSchedulers,
                                               private val signInRepository: SignInRepository) : SignInInteractor{

    override fun signIn(signInRequest: SignInRequest): Single<SignInResponse> {
        return firebasePushTokenRepository.getFirebasePushToken()
                .flatMap {
                    signInRequest.notificationToken = it
                    Single.just(signInRequest)
                }
                .flatMap {
                    signInRepository.signIn(signInRequest)
                        .observeOn(rxSchedulers.main())
                        .subscribeOn(rxSchedulers.io())
                }
    }

    /**
     * No scheduler is applied here, so the subscriber's threads, or whatever the repository sets,
     * decide where this runs.
     */
    override fun forgotPinCode(forgotPinCodeRequest: ForgotPinCodeRequest): Single<BaseResponse<Unit>> {
        return signInRepository.forgotPinCode(forgotPinCodeRequest)
    }

}
