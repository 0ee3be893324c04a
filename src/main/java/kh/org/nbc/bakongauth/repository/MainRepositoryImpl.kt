/*
 * Signs a message through BakongAuthRepository and then sends the signature to the auth API,
 * together with either the scanned QR content or a notification request id. Both signing paths
 * chain with flatMap, so the network call starts only after the signature Single succeeds. A
 * failed signing ends the chain before any request is made. rejectSign and getRecentActivity skip
 * signing and call the API directly.
 */
package kh.org.nbc.bakongauth.repository

import io.reactivex.Single
import javax.inject.Inject
import kh.org.nbc.bakongauth.data.model.BaseResponse
import kh.org.nbc.bakongauth.data.request.RejectRequest
import kh.org.nbc.bakongauth.data.request.RejectResponse
import kh.org.nbc.bakongauth.data.request.SignByNotificationRequest
import kh.org.nbc.bakongauth.data.request.SignByQrRequest
import kh.org.nbc.bakongauth.data.response.RecentActivityResponse
import kh.org.nbc.bakongauth.data.response.SignMessageResponse
import kh.org.nbc.bakongauth.service.BakongAuthApiRoute

class MainRepositoryImpl @Inject constructor(private val bakongAuthApiRoute: BakongAuthApiRoute, private val bakongAuthRepository: BakongAuthRepository): MainRepository {
    override fun signByQr(qrContent: String, message: String): Single<BaseResponse<SignMessageResponse>> {
        return bakongAuthRepository.signMessage(message).flatMap { signature ->
            bakongAuthApiRoute.signByQr(SignByQrRequest(signature, qrContent))
        }
    }

    /**
     * Passes the request straight through and returns the whole response envelope, unlike
     * getRecentActivity, which unwraps it.
     */
    override fun rejectSign(rejectRequest: RejectRequest): Single<BaseResponse<RejectResponse>> {
        return bakongAuthApiRoute.rejectSign(rejectRequest)
    }

    override fun signByNotification(message: String, requestId: String): Single<BaseResponse<SignMessageResponse>> {
        return bakongAuthRepository.signMessage(message).flatMap { signature ->
            bakongAuthApiRoute.signByNotification(SignByNotificationRequest(signature, requestId))
        }
    }

    override fun getRecentActivity(): Single<List<RecentActivityResponse>> {
        // A null data fails the Single there.
        return bakongAuthApiRoute.getRecentActivity().map { it.data }
    }
}
