/*
 * Contract for profile data: the merchant alias key, image path, login ban time and permanent-lock
 * flag, plus caching a bitmap and clearing the profile.
 */
package kh.org.nbc.bakongauth.repository

import android.content.Context
import android.graphics.Bitmap

interface ProfileRepository {
    fun saveBitmapToCache(context: Context, bitmap: Bitmap): String
    fun saveMerchantAliasKey(aliasKey: String)
    fun saveLoginBannedTime(millisecond: Long)
    fun saveFlagForPermanentLocked(isLocked: Boolean)
    fun getMerchantAliasKey(): String
    fun saveImageByImagePath(imagePath: String)
    fun getImagePath(): String
    fun getLoginBannedTime(): Long
    fun getFlagForPermanentLocked(): Boolean
    fun clear()
}
