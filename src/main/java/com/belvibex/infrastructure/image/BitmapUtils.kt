package com.belvibex.infrastructure.image

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream

object BitmapUtils {

    /**
     * The clockwise rotation that the photo's EXIF orientation asks for; 0 when it has none.
     */
    fun getRotationDegreesFromPhoto(path: String): Int =
        when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> ImageRotation.Degrees90.degrees
            ExifInterface.ORIENTATION_ROTATE_180 -> ImageRotation.Degrees180.degrees
            ExifInterface.ORIENTATION_ROTATE_270 -> ImageRotation.Degrees270.degrees
            else -> ImageRotation.Degrees0.degrees
        }

    /**
     * Writes the bitmap as a JPEG file in the cache and gives its file Uri.
     */
    fun getUriFromBitmap(context: Context, bitmap: Bitmap): Uri? {
        val file = File.createTempFile("bitmap_", ".jpg", context.cacheDir)
        val written = FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        return if (written) Uri.fromFile(file) else null
    }

    fun deleteUri(uri: Uri): Boolean = uri.path?.let { File(it).delete() } ?: false

    private const val JPEG_QUALITY = 100
}
