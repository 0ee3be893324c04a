/*
 * Renews the access token in the background by logging in again with the stored device id, PIN
 * hash and username. It does this only when the shared session manager reports LOGGED_IN;
 * otherwise it reports success at once without a network call. After a successful login it stores
 * the new token and session duration through the access-token repository, then reports success.
 * Its dependencies come by field injection from the application component when the worker is
 * constructed.
 */
package kh.org.nbc.bakongauth.view.activity.work

import android.content.Context

import androidx.work.RxWorker
import androidx.work.WorkerParameters

import com.orhanobut.logger.Logger

import io.reactivex.Single

import javax.inject.Inject

import kh.org.nbc.bakongauth.data.network.RxSchedulers
import kh.org.nbc.bakongauth.data.request.LoginRequest
import kh.org.nbc.bakongauth.domain.interactors.login.LoginInteractor
import kh.org.nbc.bakongauth.repository.AccessTokenRepository
import kh.org.nbc.bakongauth.repository.AccountRepository
import kh.org.nbc.bakongauth.repository.DeviceInfoRepository
import kh.org.nbc.bakongauth.repository.FirebasePushTokenRepository
import kh.org.nbc.bakongauth.repository.PinCodeRepository
import kh.org.nbc.bakongauth.view.BakongAuthApplication

class TokerRefresherWorker(appContext: Context, workerParams: WorkerParameters) :
    RxWorker(appContext, workerParams) {

    /**
     * The context is cast to BakongAuthApplication, so the worker must be created with that
     * application's context. Injection happens here, before createWork reads any of the fields
     * below.
     */
    init {
        (appContext as BakongAuthApplication).appComponent.inject(this)
    }

    @Inject
    lateinit var rxSchedulers: RxSchedulers

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var accessTokenRepository: AccessTokenRepository

    @Inject
    lateinit var loginInteractor: LoginInteractor

    @Inject
    lateinit var deviceInfoRepository: DeviceInfoRepository

    @Inject
    lateinit var accountRepository: AccountRepository

    @Inject
    lateinit var pinCodeRepository: PinCodeRepository

    @Inject
    lateinit var firebasePushTokenRepository: FirebasePushTokenRepository

    override fun createWork(): Single<Result> {
        return if (sessionManager.getSessionState() == SessionState.LOGGED_IN) {
            Logger.d("createWork: ${sessionManager.getSessionState()}")
            loginInteractor.login(getLoginRequest(""))
                .flatMap {
                    // The token and session duration are saved before success is emitted. An error
                    // from login is not caught here, so the returned Single fails instead.
                    accessTokenRepository.saveToken("${it.accessToken}")
                    accessTokenRepository.saveSession(it.durationInMs)
                    Single.just(getLoginRequest(""))
                }
                .map {
                    Result.success()
                }
        } else {
            Logger.d("createWork:${sessionManager.getSessionState()}")
            Single.just(Result.success())
        }
    }

    private fun getLoginRequest(token: String): LoginRequest {
        return LoginRequest().apply {
            deviceId = deviceInfoRepository.deviceId()
            pinCodeHash = pinCodeRepository.getPinCode()
            username = accountRepository.getUserName()
            notificationToken = token
        }
    }
}
