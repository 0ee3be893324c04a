/*
 * Registers or revokes a key with the auth API in two chained steps: it first reads a key pair
 * from BakongAuthRepository, then posts that key's public key through BakongAuthApiRoute. The API
 * request is sent only after the key step emits, and an error in either step fails the returned
 * Single.
 */
package kh.org.nbc.bakongauth.repository

import io.reactivex.Single
import javax.inject.Inject
import kh.org.nbc.bakongauth.data.model.BaseResponse
import kh.org.nbc.bakongauth.data.request.RegisterKeyRequest
import kh.org.nbc.bakongauth.data.request.RevokeKeyRequest
import kh.org.nbc.bakongauth.data.response.RegisterKeyResponse
import kh.org.nbc.bakongauth.data.response.RevokeKeyResponse
import kh.org.nbc.bakongauth.service.BakongAuthApiRoute

class RegisterKeyRepositoryImpl @Inject constructor(
    private val bakongAuthApiRoute: BakongAuthApiRoute,
    private val bakongAuthRepository: BakongAuthRepository
) : RegisterKeyRepository {
    /**
     * Calls generateKey() on every registration and pairs its public key with the scanned QR
     * content, passing the whole BaseResponse on unwrapped.
     */
    override fun registerKey(qrContent: String): Single<BaseResponse<RegisterKeyResponse>> {
        return bakongAuthRepository.generateKey()
            .flatMap { key ->
                bakongAuthApiRoute.registerKey(RegisterKeyRequest(qrContent, key.publicKey))
            }
    }

    /**
     * Uses getKeys() rather than generateKey(), so it revokes the key already held instead of
     * creating one, and unlike registerKey it unwraps the data payload.
     */
    override fun revokeKey(): Single<RevokeKeyResponse> {
        return bakongAuthRepository.getKeys()
            .flatMap { key ->
                bakongAuthApiRoute.revokeKey(RevokeKeyRequest(key.publicKey))
                    .map {
                        // A null data field fails the Single with a NullPointerException.
                        it.data
                    }
            }
    }
}
