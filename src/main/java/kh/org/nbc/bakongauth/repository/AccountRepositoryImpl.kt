/*
 * Persists account profile fields as strings in SecureStorage, with one key per field. The name,
 * username and gmail getters return "N/A" when nothing is stored. Link status is stored as "true"
 * or "false" text. rememberAccount writes the marker that isAccountAlreadySignIn checks for.
 * getPhoneNumber reformats the stored number, using the two mutable fields as scratch state.
 */
package kh.org.nbc.bakongauth.repository

import javax.inject.Inject
import kh.org.nbc.bakongauth.data.storage.SecureStorage

class AccountRepositoryImpl @Inject constructor(
    private val secureStorage: SecureStorage
) : AccountRepository {
    /**
     * Scratch state for getPhoneNumber: result collects the formatted pieces, and localNumber
     * holds the stored number without its first three characters.
     */
    private var result =""
    private var localNumber = ""
    override fun isAccountAlreadySignIn(): Boolean =
        !secureStorage.retrieveString(ACCOUNT_EXISTING).isNullOrBlank()

    override fun saveUsername(userName: String) =
        secureStorage.save(USERNAME, userName)

    override fun getUserName(): String =
        secureStorage.retrieveString(USERNAME)?:"N/A"

    override fun getProviderType(): String? =
        secureStorage.retrieveString(PROVIDER_TYPE)

    override fun saveFullName(fullName: String) {
        secureStorage.save(FULL_NAME, fullName)
    }

    override fun saveProviderType(providerType: String) {
        secureStorage.save(PROVIDER_TYPE, providerType)
    }

    override fun saveProviderGmail(providerGmail: String) {
        secureStorage.save(PROVIDER_GMAIL, providerGmail)
    }

    override fun savePhoneNumber(phoneNumber: String) {
        secureStorage.save(PHONE_NUMBER, phoneNumber)
    }

    override fun saveLinkAccountStatus(status: Boolean) {
        secureStorage.save(LINK_ACCOUNT_STATUS, status.toString())
    }

    override fun getFullName(): String {
        return secureStorage.retrieveString(FULL_NAME)?:"N/A"
    }

    override fun getProviderGmail(): String {
        return secureStorage.retrieveString(PROVIDER_GMAIL)?:"N/A"
    }

    override fun getPhoneNumber(): String {
        // Cleared first, because result keeps its value between calls.
        result = ""
        (secureStorage.retrieveString(PHONE_NUMBER)?:"N/A").substring(3).apply {
            // With nothing stored, "N/A" minus three characters leaves no digits, so the loop
            // appends nothing and the method returns "+855 ". A stored string shorter than three
            // characters makes substring throw.
            localNumber = this
        }.forEachIndexed { index, _ ->
            when(index){
                2 -> result += "${localNumber.substring(0, index)} "
                5 -> result += "${localNumber.substring(2, index)}-"
                // When the length is 3 or 6, the last index equals 2 or 5, so the earlier branch
                // wins and the tail is not appended.
                localNumber.length - 1 -> result += "${localNumber.substring(5)} "
            }
        }
        return "+855 $result"
    }

    override fun isLinkedAccount(): Boolean {
        // Any value other than the exact text "true", including nothing stored, reads as not
        // linked.
        return secureStorage.retrieveString(LINK_ACCOUNT_STATUS) == "true"
    }

    override fun rememberAccount() {
        // The key doubles as the value, so the stored text is non-blank, as isAccountAlreadySignIn
        // requires.
        secureStorage.save(key = ACCOUNT_EXISTING, value = ACCOUNT_EXISTING)
    }

    companion object {
        private const val ACCOUNT_EXISTING = "ACCOUNT_EXISTING"
        private const val USERNAME = "USERNAME"
        private const val PROVIDER_TYPE = "PROVIDER_TYPE"
        private const val FULL_NAME = "FULL_NAME"
        private const val PHONE_NUMBER = "PHONE_NUMBER"
        private const val PROVIDER_GMAIL = "PROVIDER_GMAIL"
        private const val LINK_ACCOUNT_STATUS = "LINK_ACCOUNT_STATUS"
    }
}
