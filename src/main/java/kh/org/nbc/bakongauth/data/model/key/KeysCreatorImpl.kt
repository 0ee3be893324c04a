package kh.org.nbc.bakongauth.data.model.key

import io.reactivex.Single
import javax.inject.Inject
import jp.co.drarovia.crypto.ed25519.Ed25519Sha3
import net.i2p.crypto.eddsa.EdDSAPrivateKey
import net.i2p.crypto.eddsa.EdDSAPublicKey
import org.spongycastle.util.encoders.Hex

/**
 * The seed is the Ed25519-SHA3 private key; both halves are kept as hex of their 32 raw bytes.
 */
class KeysCreatorImpl @Inject constructor(private val ed25519Sha3: Ed25519Sha3) : KeysCreator {

    /**
     * fromCallable derives the keys on subscription, not when create is called, and passes any
     * exception on as an error.
     */
    override fun create(seed: ByteArray): Single<BakongAuthKeyPair> = Single.fromCallable {
        val keyPair = ed25519Sha3.generateKeypair(seed)
        BakongAuthKeyPairIroha(
            Hex.toHexString((keyPair.public as EdDSAPublicKey).abyte),
            Hex.toHexString((keyPair.private as EdDSAPrivateKey).seed)
        )
    }
}
