/*
 * Re-encodes images into new files under a CompressedImages folder in the app cache, with a
 * configurable format and quality (JPEG at 70 by default). A source file is first decoded into a
 * bitmap, while a given bitmap is written as it is. Both paths create a uniquely named destination
 * file, then stream the bitmap into it on the injected dispatcher and return that new file.
 */
package com.belvibex.infrastructure.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import java.io.File
import java.io.FileOutputStream
import java.util.UUID

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageCompressionStrategy(
    private val context: Context,
    internal val compressedFormatOutput: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    internal val compressedQuality: Int = 70,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) {

    /**
     * Prefers external cache storage and falls back to internal cache when externalCacheDir
     * returns null, as when external storage is unavailable.
     */
    private fun defineDir(): File = context.externalCacheDir ?: context.cacheDir

    /**
     * API 28 and later decode with ImageDecoder; older versions use the deprecated MediaStore
     * getter, and both read through the content resolver.
     */
    private fun getBitmap(uri: Uri, context: Context): Bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, uri))
    } else {
        @Suppress("DEPRECATION")
        MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
    }

    /**
     * Creates the folder and an empty file up front so the FileOutputStream has a target; each
     * call yields a new file.
     */
    private fun getDestinationFileForImage(): File {
        val baseDir = defineDir()
        val destinationDir = File(baseDir, BASE_DESTINATION_FOLDER_NAME).apply {
            if (!exists()) mkdirs()
        }
        return File(destinationDir, getFileNameAfterCompression()).apply {
            if (!exists()) createNewFile()
        }
    }

    private fun getFileNameAfterCompression(name: String = "COMPRESS"): String {
        // A random UUID gives each call a distinct name, so earlier outputs are kept.
        return "IMG_${UUID.randomUUID()}_$name.JPG"
    }

    suspend fun compress(sourceFile: File): File = withContext(dispatcher) {
        val destinationFile = getDestinationFileForImage()
        val sourceFileUri = Uri.fromFile(sourceFile)
        val currentBitmap = getBitmap(sourceFileUri, context)
        compressImage(currentBitmap, destinationFile)
        destinationFile
    }

    /**
     * Only checks that the path contains the folder name somewhere, so any regular file whose path
     * includes that text counts.
     */
    fun isCompressedFile(file: File): Boolean {
        return file.isFile && file.absolutePath.contains(BASE_DESTINATION_FOLDER_NAME)
    }

    suspend fun compress(bitmap: Bitmap): File = withContext(dispatcher) {
        val destinationFile = getDestinationFileForImage()
        compressImage(bitmap, destinationFile)
        destinationFile
    }

    private suspend fun compressImage(currentBitmap: Bitmap, destinationFile: File) = withContext(dispatcher) {
        // use closes the stream even if compress throws; quality runs from 0 to 100 for lossy
        // formats.
        FileOutputStream(destinationFile).use { currentBitmap.compress(compressedFormatOutput, compressedQuality, it) }
    }

    companion object {
        const val BASE_DESTINATION_FOLDER_NAME = "CompressedImages"
    }
}
