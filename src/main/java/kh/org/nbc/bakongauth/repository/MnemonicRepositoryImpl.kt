/*
 * Generates an English mnemonic from 20 bytes of SecureRandom seed. It also derives a
 * KEY_LENGTH-byte seed from a phrase by NFKD-normalizing the phrase, encoding it as UTF-8 and
 * running SCrypt with a fixed salt built from the companion constants. Because
 * deriveSeedFromMnemonic uses entropyFromMnemonic for that normalization, the same phrase typed
 * with a different Unicode composition yields the same seed.
 */
package kh.org.nbc.bakongauth.repository

import io.github.novacrypto.bip39.MnemonicGenerator
import io.github.novacrypto.bip39.wordlists.English
import io.reactivex.Single
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import java.text.Normalizer
import javax.inject.Inject
import org.spongycastle.crypto.generators.SCrypt

class MnemonicRepositoryImpl @Inject constructor(private val secureRandom: SecureRandom) :
    MnemonicRepository {

    override fun createMnemonic(): Single<String> {
        return Single.fromCallable {
            val stringBuilder = StringBuilder()
            val mnemonicGenerator = MnemonicGenerator(English.INSTANCE)
            // The generator hands over the phrase in pieces, and the callback appends each piece
            // in order, so the builder ends up holding the full phrase.
            mnemonicGenerator.createMnemonic(secureRandom.generateSeed(20)) {
                stringBuilder.append(it)
            }
            stringBuilder.toString()
        }
    }

    override fun entropyFromMnemonic(mnemonic: String): ByteArray {
        return Normalizer.normalize(mnemonic, Normalizer.Form.NFKD).toByteArray(
            StandardCharsets.UTF_8
        )
    }

    override fun deriveSeedFromMnemonic(mnemonic: String): ByteArray {
        // The salt is the three constants joined by "|". Changing any of them changes every seed
        // derived from an existing phrase.
        val info = "$PROJECT|$PURPOSE|$PASSWORD"
        val entropy = entropyFromMnemonic(mnemonic)
        // SCrypt runs with N=16384, r=8 and p=1, taking the normalized phrase as the password and
        // info as the salt.
        return SCrypt.generate(entropy, info.toByteArray(StandardCharsets.UTF_8), 16384, 8, 1, KEY_LENGTH)
    }

    companion object {
        private const val PROJECT = "Bakong Auth"
        private const val PURPOSE = "Bakong Auth keypair"
        private const val PASSWORD = ""
        private const val KEY_LENGTH = 32
    }
}
