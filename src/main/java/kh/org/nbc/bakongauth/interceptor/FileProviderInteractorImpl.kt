/*
 * Shares local images through a FileProvider and reads images back as Bitmaps, choosing the
 * decoding API by Android version.
 */
package kh.org.nbc.bakongauth.interceptor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import androidx.core.content.FileProvider

import java.io.File

import javax.inject.Inject

class FileProviderInteractorImpl @Inject constructor() : FileProviderInteractor {

    companion object {
        /**
         * Only a suffix: the package name is prepended, and getUriForFile needs a provider
         * declared for that combined authority.
         */
        private const val AUTHORITY = ".app.file_provider"
    }

    override fun convertToUri(context: Context, imagePath: String): String {
        val imageFile = File(imagePath)
        return FileProvider.getUriForFile(
            context,
            "${context.packageName}$AUTHORITY",
            imageFile
        ).toString()
    }

    override fun convertUriToBitmap(context: Context, uri: Uri): Bitmap {
        // ImageDecoder exists from API 28, so older versions fall back to the MediaStore getBitmap
        // call.
        return if (Build.VERSION.SDK_INT < 28) {
            MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
        } else {
            val source = ImageDecoder.createSource(context.contentResolver, uri)
            ImageDecoder.decodeBitmap(source)
        }
    }
}
