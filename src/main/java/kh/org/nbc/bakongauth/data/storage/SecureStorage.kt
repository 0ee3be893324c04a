package kh.org.nbc.bakongauth.data.storage

/**
 * Encrypted key/value store. An empty or missing value reads as null.
 */
interface SecureStorage {

    /**
     * Saving "" therefore reads back as null.
     */
    fun save(key: String, value: String)

    fun retrieveString(key: String): String?

    fun clear()
}
