package kh.org.nbc.bakongauth.data.storage

import javax.inject.Inject

/**
 * Encrypts each value into the given Storage under the same key. Writing "" through that Storage
 * therefore removes the value, and clear wipes the whole Storage.
 */
open class SecureStorageImpl @Inject constructor(
    private val storage: Storage,
    private val secureCipher: SecureCipher
) : SecureStorage {

    override fun save(key: String, value: String) {
        storage.save(key, secureCipher.encrypt(value))
    }

    override fun retrieveString(key: String): String? {
        val encrypted = storage.retrieveString(key)
        // A value that fails to decrypt, such as after the key file is lost, also reads as null
        // instead of throwing.
        return if (encrypted.isNullOrEmpty()) null else secureCipher.decrypt(encrypted)?.ifEmpty { null }
    }

    override fun clear() {
        storage.clear()
    }
}
