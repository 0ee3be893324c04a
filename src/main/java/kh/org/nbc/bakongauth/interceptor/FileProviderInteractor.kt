package kh.org.nbc.bakongauth.interceptor

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

/**
 * Converts between file paths, content URIs and bitmaps through the app's FileProvider.
 */
interface FileProviderInteractor {

    fun convertToUri(context: Context, imagePath: String): String

    fun convertUriToBitmap(context: Context, uri: Uri): Bitmap
}
