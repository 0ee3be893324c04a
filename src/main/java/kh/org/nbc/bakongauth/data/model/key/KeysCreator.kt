/*
 * Declares creating a key pair from seed bytes, delivered once as an RxJava Single.
 */
package kh.org.nbc.bakongauth.data.model.key

import io.reactivex.Single

interface KeysCreator {

    fun create(seed: ByteArray): Single<BakongAuthKeyPair>
}
