/*
 * Encrypted profile store that writes through StorageProfile, plus a helper saving a bitmap as a
 * PNG under cache/images.
 */
package kh.org.nbc.bakongauth.data.storage

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import javax.inject.Inject

class SecureStorageProfileImpl @Inject constructor(
    storageProfile: StorageProfile,
    secureCipher: SecureCipher
) : SecureStorageImpl(storageProfile, secureCipher), SecureStorageProfile {

    override fun getFileName(context: Context, bitmap: Bitmap): String {
        val folder = File(context.cacheDir, IMAGES_FOLDER).apply { mkdirs() }
        // The timestamp name gives each call a new file; earlier images are left in place.
        val file = File(folder, "profile_${System.currentTimeMillis()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    companion object {
        private const val IMAGES_FOLDER = "images"
    }
}
