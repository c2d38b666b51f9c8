/*
 * Decodes a photo file, shrinks it to fit half its original dimensions while keeping its aspect
 * ratio, and rotates it by the angle BitmapUtils reports for that file. Decoding goes through New
 * Relic's BitmapFactory instrumentation and runs on the injected dispatcher.
 */
package com.belvibex.infrastructure.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageResizeStrategy @JvmOverloads constructor(
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
)
{

    /**
     * Fits the bitmap inside maxWidth by maxHeight, keeping its aspect ratio. For example, a
     * 3000x4000 bitmap (ratio 0.75) in a 2000x1000 box (ratio 2) keeps height 1000 and gets width
     * 750. A zero or negative bound returns the input unscaled.
     */
    internal fun resize(newImage: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        return if (maxHeight > 0 && maxWidth > 0) {
            val width = newImage.width
            val height = newImage.height
            val ratioBitmap = width.toFloat() / height.toFloat()
            val ratioMax = maxWidth.toFloat() / maxHeight.toFloat()

            var finalWidth = maxWidth
            var finalHeight = maxHeight
            if (ratioMax > ratioBitmap) {
                finalWidth = (maxHeight.toFloat() * ratioBitmap).toInt()
            } else {
                finalHeight = (maxWidth.toFloat() / ratioBitmap).toInt()
            }
            Bitmap.createScaledBitmap(newImage, finalWidth, finalHeight, true)
        } else {
            newImage
        }
    }

    internal fun rotateBitmap(original: Bitmap, degrees: Float): Bitmap? {
        val matrix = Matrix().apply {
            preRotate(degrees)
        }
        return Bitmap.createBitmap(original, 0, 0, original.width, original.height, matrix, true)
    }

    suspend fun scaleDownBitmap(filePath: String): Bitmap? = withContext(dispatcher) {
        val options = BitmapFactory.Options()
        val bitmap = BitmapFactoryInstrumentation.decodeFile(filePath, options)
        val rotation = BitmapUtils.getRotationDegreesFromPhoto(filePath).toFloat()
        val maxWidth = options.outWidth / 2
        val maxHeight = options.outHeight / 2
        // Decoding fills options with the full size, so the box has the image's own ratio and the
        // result is exactly half size, for example 4000x3000 becomes 2000x1500; a failed decode
        // returns null.
        val resized = resize(bitmap ?: return@withContext null, maxWidth, maxHeight)
        rotateBitmap(resized, rotation)
    }
}
