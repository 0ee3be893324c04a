/*
 * Stores the device PIN as a lowercase hex SHA-256 digest in SecureStorage. A PIN entry is checked
 * by hashing it the same way and comparing the two strings. getPinCode returns that stored digest,
 * not the PIN itself.
 */
package kh.org.nbc.bakongauth.repository

import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import javax.inject.Inject
import javax.inject.Singleton
import kh.org.nbc.bakongauth.data.storage.SecureStorage

@Singleton
class PinCodeRepositoryImpl @Inject constructor(private val secureStorage: SecureStorage) : PinCodeRepository {

    companion object {
        private const val DEVICE_PIN = "device_pin"
    }

    override fun savePinCode(pinCode: String) {
        secureStorage.save(DEVICE_PIN, hashPin(pinCode))
    }

    override fun isCorrectPinCode(pinEntered: String): Boolean {
        // When no PIN has been saved, the stored value can't equal a 64-character digest, so the
        // check is false.
        return secureStorage.retrieveString(DEVICE_PIN) == hashPin(pinEntered)
    }

    override fun getPinCode(): String? {
        return secureStorage.retrieveString(DEVICE_PIN)
    }

    private fun hashPin(pin: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        val encodedHash = digest.digest(pin.toByteArray(StandardCharsets.UTF_8))
        return bytesToHex(encodedHash)
    }

    private fun bytesToHex(hash: ByteArray): String {
        val hexString = StringBuilder(2 * hash.size)
        for (byte in hash) {
            // The 0xff mask maps the signed byte to 0..255. For example, byte -1 becomes 255 and
            // gives "ff", while without the mask it would give "ffffffff".
            val hex = Integer.toHexString(0xff and byte.toInt())
            // Pads one-digit values, so 10 gives "0a" instead of "a". This keeps 32 digest bytes
            // at exactly 64 characters.
            if (hex.length == 1) {
                hexString.append('0')
            }
            hexString.append(hex)
        }
        return hexString.toString()
    }
}
