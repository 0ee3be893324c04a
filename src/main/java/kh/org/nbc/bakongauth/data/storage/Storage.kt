package kh.org.nbc.bakongauth.data.storage

/**
 * Plain key/value store. A missing key reads as null.
 */
interface Storage {

    /**
     * Overwrites any value already stored under key.
     */
    fun save(key: String, value: String)

    fun retrieveString(key: String): String?

    fun clear()
}
