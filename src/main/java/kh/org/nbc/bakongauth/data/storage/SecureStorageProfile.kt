package kh.org.nbc.bakongauth.data.storage

import android.content.Context
import android.graphics.Bitmap

/**
 * Adds image output to the encrypted store.
 */
interface SecureStorageProfile : SecureStorage {

    /**
     * Writes the bitmap to a file that the app's FileProvider serves and returns its path.
     */
    fun getFileName(context: Context, bitmap: Bitmap): String
}
