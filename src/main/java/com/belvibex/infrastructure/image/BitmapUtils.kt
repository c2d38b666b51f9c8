package com.belvibex.infrastructure.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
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

    /**
     * The sample size that brings the photo's longer side down to MAX_SIDE (halving), and the width it then has.
     */
    fun getBitmapSize(path: String): Pair<Int, Float> {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2
        return Pair(sample, bounds.outWidth / sample.toFloat())
    }

    /**
     * The photo decoded at the sample size, scaled to the width and turned by the rotation.
     */
    fun loadRotatedBitmapFromPathWithOrientationConstraint(path: String, inSampleSize: Int, desiredWidth: Int, rotation: ImageRotation): Bitmap {
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { this.inSampleSize = inSampleSize })
        val scale = desiredWidth / bitmap.width.toFloat()
        val matrix = Matrix().apply { postScale(scale, scale); postRotate(rotation.degrees.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private const val JPEG_QUALITY = 100
    private const val MAX_SIDE = 1280
}
