/*
 * Contract for rejecting or signing a request and for listing recent activity. Signing works
 * either by message and request id or by QR content and message. Sign and reject results keep the
 * BaseResponse envelope, while recent activity comes as a plain list.
 */
package kh.org.nbc.bakongauth.repository

import io.reactivex.Single
import kh.org.nbc.bakongauth.data.model.BaseResponse
import kh.org.nbc.bakongauth.data.request.RejectRequest
import kh.org.nbc.bakongauth.data.request.RejectResponse
import kh.org.nbc.bakongauth.data.response.RecentActivityResponse
import kh.org.nbc.bakongauth.data.response.SignMessageResponse

interface MainRepository {
    fun rejectSign(rejectRequest: RejectRequest): Single<BaseResponse<RejectResponse>>
    fun signByNotification(
        message: String,
        requestId: String
    ): Single<BaseResponse<SignMessageResponse>>

    fun signByQr(qrContent: String, message: String): Single<BaseResponse<SignMessageResponse>>
    fun getRecentActivity(): Single<List<RecentActivityResponse>>
}
