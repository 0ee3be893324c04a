/*
 * Keeps the signing key pair in secure storage and signs messages with it. generateKey gets a new
 * mnemonic, derives a seed from it, lets the keys creator build the pair, saves its public and
 * private hex strings and then emits the pair. getKeys and signMessage read the two entries back,
 * so a pair must be saved before signing. clear wipes all of secure storage, not only the two key
 * entries.
 */
package kh.org.nbc.bakongauth.repository

import io.reactivex.Completable
import io.reactivex.Single
import jp.co.drarovia.crypto.ed25519.Ed25519Sha3
import jp.co.drarovia.iroha.java.Utils
import kh.org.nbc.bakongauth.data.model.key.BakongAuthKeyPair
import kh.org.nbc.bakongauth.data.model.key.BakongAuthKeyPairIroha
import kh.org.nbc.bakongauth.data.model.key.KeysCreator
import kh.org.nbc.bakongauth.data.storage.SecureStorage
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.text.Charsets.UTF_8

@Singleton
class BakongAuthRepositoryImpl @Inject constructor(
    private val secureStorage: SecureStorage,
    private val mMnemonicRepository: MnemonicRepository,
    private val mEd25519Sha3: Ed25519Sha3,
    private val keysCreator: KeysCreator
) : BakongAuthRepository {
    companion object {
        private const val PUBLIC_KEY = "public_key"
        private const val PRIVATE_KEY = "private_key"
    }

    private fun getPublicKey() = secureStorage.retrieveString(PUBLIC_KEY)

    private fun getPrivateKey() = secureStorage.retrieveString(PRIVATE_KEY)

    private fun getKeysInternal(): BakongAuthKeyPair? {
        val publicKey = getPublicKey()
        val privateKey = getPrivateKey()
        // Both halves must be non-empty; if either is missing or empty, the result is null.
        return if (publicKey.isNullOrEmpty() || privateKey.isNullOrEmpty()) null else BakongAuthKeyPairIroha(
            publicKey, privateKey
        )
    }

    /**
     * When no pair is stored, the null from getKeysInternal makes RxJava 2 end this Single with an
     * error instead of a value.
     */
    override fun getKeys(): Single<BakongAuthKeyPair> = Single.fromCallable {
        getKeysInternal()
    }

    override fun generateKey(): Single<BakongAuthKeyPair> {
        return mMnemonicRepository.createMnemonic().flatMap {
            createKeys(it)
        }
    }

    private fun createKeys(passphrase: String): Single<BakongAuthKeyPair> {
        return Single.just(passphrase)
            .map { mMnemonicRepository.deriveSeedFromMnemonic(it) }
            .flatMap { keysCreator.create(it) }
            .flatMap { saveKeys(it).toSingleDefault(it) }
    }

    private fun saveKeys(bakongAuthKeyPair: BakongAuthKeyPair): Completable {
        return Completable.fromCallable {
            secureStorage.save(PUBLIC_KEY, bakongAuthKeyPair.publicKey)
            secureStorage.save(PRIVATE_KEY, bakongAuthKeyPair.privateKey)
        }
    }


    override fun signMessage(message: String): Single<ByteArray> {
        // With no stored pair, the !! throws during this call rather than inside the returned
        // Single, and signing also runs right away.
        val keysInternal = getKeysInternal()!!
        val pair = Utils.parseHexKeypair(keysInternal.publicKey, keysInternal.privateKey)
        return Single.just(
            mEd25519Sha3.rawSign(message.toByteArray(UTF_8), pair)
        )
    }

    override fun clear(): Completable {
        return Completable.fromAction { clearPreferences() }
    }

    private fun clearPreferences() {
        secureStorage.clear()
    }


}
