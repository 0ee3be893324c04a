package kh.org.nbc.bakongauth.view.activity.company_owner

import android.content.Context
import android.graphics.Bitmap
import javax.inject.Inject
import kh.org.nbc.bakongauth.repository.ProfileRepository
import kh.org.nbc.bakongauth.utils.android.validationAliasKey
import kh.org.nbc.bakongauth.view.activity.base.BaseViewModel

/**
 * Keeps the merchant's alias and picture in the profile.
 */
class CompanyOwnerViewModel @Inject constructor(
    private val profileRepository: ProfileRepository
) : BaseViewModel() {

    /**
     * Saves the alias only when it passes validationAliasKey, and tells whether it did.
     */
    fun saveMerchantAliasKey(aliasKey: String): Boolean {
        // An alias that fails validation never reaches the repository.
        val isValid = aliasKey.validationAliasKey()
        if (isValid) {
            profileRepository.saveMerchantAliasKey(aliasKey)
        }
        return isValid
    }

    fun savePicture(context: Context, bitmap: Bitmap) {
        // The bitmap is written to the cache first, and the path returned by that write is what
        // the profile stores.
        profileRepository.saveImageByImagePath(profileRepository.saveBitmapToCache(context, bitmap))
    }
}
