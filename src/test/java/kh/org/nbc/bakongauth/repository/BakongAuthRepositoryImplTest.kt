/*
 * Generates a device key through BakongAuthRepositoryImpl, reads it back, signs a message with it
 * and checks the signature with a separate EdDSA library set to Ed25519 with SHA3-512. The
 * repository and its key creator share one Ed25519Sha3 instance. The verifier needs only the hex
 * public key that the repository returns.
 */
package kh.org.nbc.bakongauth.repository

import android.app.Application
import java.security.SecureRandom
import jp.co.drarovia.crypto.ed25519.Ed25519Sha3
import kh.org.nbc.bakongauth.data.model.key.KeysCreatorImpl
import kh.org.nbc.bakongauth.data.storage.PreferencesStorage
import kh.org.nbc.bakongauth.data.storage.SecureCipherImpl
import kh.org.nbc.bakongauth.data.storage.SecureStorageImpl
import net.i2p.crypto.eddsa.EdDSAEngine
import net.i2p.crypto.eddsa.EdDSAPublicKey
import net.i2p.crypto.eddsa.spec.EdDSANamedCurveTable
import net.i2p.crypto.eddsa.spec.EdDSAParameterSpec
import net.i2p.crypto.eddsa.spec.EdDSAPublicKeySpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.spongycastle.util.encoders.Hex

/** The device key: mnemonic, scrypt seed, Ed25519 with SHA3-512, stored and used to sign. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BakongAuthRepositoryImplTest {

    private val context = RuntimeEnvironment.getApplication()
    private val ed25519Sha3 = Ed25519Sha3()
    private val repository = BakongAuthRepositoryImpl(
        SecureStorageImpl(PreferencesStorage(context), SecureCipherImpl(context)),
        MnemonicRepositoryImpl(SecureRandom()),
        ed25519Sha3,
        KeysCreatorImpl(ed25519Sha3)
    )

    private fun verifies(publicKeyHex: String, message: String, signature: ByteArray): Boolean {
        val ed25519 = EdDSANamedCurveTable.getByName(EdDSANamedCurveTable.ED_25519)
        // Uses the same curve, scalar operations and base point as standard Ed25519, but hashes
        // with SHA3-512, so a signature made with the standard SHA-512 variant would not verify
        // here.
        val sha3 = EdDSAParameterSpec(ed25519.curve, "SHA3-512", ed25519.scalarOps, ed25519.b)
        return EdDSAEngine().run {
            // The repository's public key is hex text, decoded to raw bytes for the key spec.
            initVerify(EdDSAPublicKey(EdDSAPublicKeySpec(Hex.decode(publicKeyHex), sha3)))
            verifyOneShot(message.toByteArray(), signature)
        }
    }

    @Test
    fun storedKeySignsMessagesThatItsPublicKeyVerifies() {
        val keyPair = repository.generateKey().blockingGet()
        assertEquals(keyPair.publicKey, repository.getKeys().blockingGet().publicKey)

        val signature = repository.signMessage("login request 42").blockingGet()

        assertTrue(verifies(keyPair.publicKey, "login request 42", signature))
        // Changing one character of the message must make the same signature fail.
        assertFalse(verifies(keyPair.publicKey, "login request 43", signature))
    }
}
