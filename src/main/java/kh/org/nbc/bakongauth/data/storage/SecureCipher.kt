package kh.org.nbc.bakongauth.data.storage

interface SecureCipher {

    /**
     * Returns text that a String store can hold; decrypt reverses it.
     */
    fun encrypt(value: String): String

    /**
     * Null when the text was not made by encrypt with this app's key.
     */
    fun decrypt(encrypted: String): String?
}
