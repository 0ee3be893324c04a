/*
 * Contract for registering a key from scanned QR content, returning the full response envelope,
 * and for revoking it, returning a RevokeKeyResponse directly.
 */
package kh.org.nbc.bakongauth.repository

import io.reactivex.Single
import kh.org.nbc.bakongauth.data.model.BaseResponse
import kh.org.nbc.bakongauth.data.response.RegisterKeyResponse
import kh.org.nbc.bakongauth.data.response.RevokeKeyResponse

interface RegisterKeyRepository {
    fun registerKey(qrContent: String): Single<BaseResponse<RegisterKeyResponse>>
    fun revokeKey(): Single<RevokeKeyResponse>
}
