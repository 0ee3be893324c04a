/*
 * encrypt and decrypt share the key file through key(), which creates it on first call and rereads
 * it on every call. decrypt reads the IV from the first 12 bytes and returns null for bad Base64,
 * a wrong key or a failed tag check.
 */
package kh.org.nbc.bakongauth.data.storage

import android.content.Context
import android.util.Base64
import java.io.File
import java.security.GeneralSecurityException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

/**
 * AES-GCM with one key per app, made on first use and kept in the app's private no-backup
 * folder. The text is Base64 of the random IV followed by the cipher text.
 */
class SecureCipherImpl @Inject constructor(private val context: Context) : SecureCipher {

    override fun encrypt(value: String): String {
        // A new random IV per call, so equal values give different text; GCM needs an IV never
        // repeated under one key.
        val iv = ByteArray(IV_LENGTH).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key(), GCMParameterSpec(TAG_BITS, iv))
        // Layout: 12 IV bytes, then cipher text ending in the 16-byte tag; a 5-byte value gives 12
        // + 5 + 16 = 33 bytes before Base64.
        return Base64.encodeToString(iv + cipher.doFinal(value.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    override fun decrypt(encrypted: String): String? {
        return try {
            val bytes = Base64.decode(encrypted, Base64.NO_WRAP)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            // Input shorter than 12 bytes makes this throw IllegalArgumentException, which is
            // caught below.
            cipher.init(Cipher.DECRYPT_MODE, key(), GCMParameterSpec(TAG_BITS, bytes, 0, IV_LENGTH))
            String(cipher.doFinal(bytes, IV_LENGTH, bytes.size - IV_LENGTH), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: GeneralSecurityException) {
            null
        }
    }

    /**
     * The class lock stops two threads from each writing a different new key.
     */
    private fun key(): SecretKey = synchronized(SecureCipherImpl::class.java) {
        val file = File(context.noBackupFilesDir, KEY_FILE)
        if (!file.exists()) {
            file.writeBytes(KeyGenerator.getInstance(ALGORITHM).apply { init(KEY_BITS) }.generateKey().encoded)
        }
        SecretKeySpec(file.readBytes(), ALGORITHM)
    }

    companion object {
        private const val KEY_FILE = "secure_cipher.key"
        private const val ALGORITHM = "AES"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val KEY_BITS = 256
        private const val IV_LENGTH = 12
        private const val TAG_BITS = 128
    }
}
