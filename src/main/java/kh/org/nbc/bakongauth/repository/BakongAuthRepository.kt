package kh.org.nbc.bakongauth.repository

import io.reactivex.Completable
import io.reactivex.Single
import kh.org.nbc.bakongauth.data.model.key.BakongAuthKeyPair

/**
 * Manages the sign-in key pair and signs messages with it.
 */
interface BakongAuthRepository {
    /**
     * Get key pair
     * @return [BakongAuthKeyPair]
     */
    fun getKeys(): Single<BakongAuthKeyPair>

    /**
     * Clear keys
     * @return an empty completion or an exception
     */
    fun clear(): Completable

    /**
     * generate new key pair for sign in
     * @return [BakongAuthKeyPair] new key pair
     */
    fun generateKey(): Single<BakongAuthKeyPair>

    /**
     * Sign message
     * @return [ByteArray] signed message
     */
    fun signMessage(message: String): Single<ByteArray>
}
