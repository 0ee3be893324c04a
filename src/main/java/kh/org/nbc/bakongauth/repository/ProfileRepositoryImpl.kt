/*
 * Keeps profile values as strings in SecureStorageProfile under fixed keys. Longs and booleans are
 * converted to text on save and parsed back on read. String getters fall back to "" when nothing
 * is stored. clear goes through StorageProfile, a different object from the secure store every
 * other method uses.
 */
package kh.org.nbc.bakongauth.repository

import android.content.Context
import android.graphics.Bitmap
import javax.inject.Inject
import kh.org.nbc.bakongauth.data.storage.SecureStorageProfile
import kh.org.nbc.bakongauth.data.storage.StorageProfile

class ProfileRepositoryImpl @Inject constructor(
    private val secureStorageProfile: SecureStorageProfile,
    private val storageProfile: StorageProfile
) : ProfileRepository {

    companion object {
        private const val COMPANY_OWNER = "COMPANY_OWNER"
        private const val IMAGE_PATH = "IMAGE_PATH"
        private const val LOGIN_BANNED_TIME = "LOGIN_BANNED_TIME"
        private const val PERMANENT_LOCKED = "PERMANENT_LOCKED"
    }

    override fun saveBitmapToCache(context: Context, bitmap: Bitmap): String {
        // Returns whatever getFileName produces for this bitmap; no key in this class records it.
        return secureStorageProfile.getFileName(context, bitmap)
    }

    /**
     * Stored under COMPANY_OWNER, the key getMerchantAliasKey reads back.
     */
    override fun saveMerchantAliasKey(companyOwner: String) {
        secureStorageProfile.save(COMPANY_OWNER, companyOwner)
    }

    override fun saveLoginBannedTime(millisecond: Long) {
        secureStorageProfile.save(LOGIN_BANNED_TIME, millisecond.toString())
    }

    override fun saveFlagForPermanentLocked(isLocked: Boolean) {
        secureStorageProfile.save(PERMANENT_LOCKED, isLocked.toString())
    }

    override fun getMerchantAliasKey(): String {
        return secureStorageProfile.retrieveString(COMPANY_OWNER) ?: ""
    }

    override fun saveImageByImagePath(imagePath: String) {
        secureStorageProfile.save(IMAGE_PATH, imagePath)
    }

    override fun getImagePath(): String {
        return secureStorageProfile.retrieveString(IMAGE_PATH) ?: ""
    }

    override fun getLoginBannedTime(): Long {
        // Returns the time left rather than the stored value: the stored end time minus now. For
        // example, a stored 1000 with now at 400 gives 600. The result is negative once that time
        // has passed, and with nothing stored it is 0 minus now. Non-numeric stored text makes
        // toLong throw.
        return (secureStorageProfile.retrieveString(LOGIN_BANNED_TIME)?.toLong() ?: 0L) - System.currentTimeMillis()
    }

    override fun getFlagForPermanentLocked(): Boolean {
        // Kotlin's String?.toBoolean is true only for "true", ignoring case, so a missing value
        // reads as false.
        return secureStorageProfile.retrieveString(PERMANENT_LOCKED).toBoolean()
    }

    override fun clear() {
        storageProfile.clear()
    }
}
