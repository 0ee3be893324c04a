/*
 * Declares saving and reading of the signed-in account's profile: username, full name, phone,
 * provider type and gmail, link status, and a marker that an account was remembered.
 */
package kh.org.nbc.bakongauth.repository

interface AccountRepository {
    fun isAccountAlreadySignIn(): Boolean

    fun saveUsername(userName: String)

    fun getUserName(): String

    fun getProviderType(): String?

    fun saveFullName(fullName: String)

    fun saveProviderType(providerType: String)

    fun savePhoneNumber(phoneNumber: String)

    fun getFullName(): String

    fun getPhoneNumber(): String

    fun saveLinkAccountStatus(status: Boolean)

    fun isLinkedAccount(): Boolean

    fun rememberAccount()

    fun saveProviderGmail(providerGmail: String)

    fun getProviderGmail(): String
}
