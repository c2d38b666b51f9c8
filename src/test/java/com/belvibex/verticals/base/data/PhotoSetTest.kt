/*
 * Round-trips a PhotoSet through Java object serialization in memory and compares the copy with
 * the original using equals. Robolectric runs with a plain Application, so no app setup takes
 * part.
 */
package com.belvibex.verticals.base.data

import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhotoSetTest {

    /** A photo set holding a photo comes back whole from Java serialization. */
    @Test
    fun aPhotoSetWithAPhotoIsSerialized() {
        val set = PhotoSet(arrayListOf(PhotoBucket(hashMapOf(PhotoSize.SMALL to "https://example.com/1.jpg"))))
        // use closes the ObjectOutputStream, which flushes its buffered bytes into the byte stream
        // before toByteArray reads them.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(set) } }.toByteArray()

        // The deserialized object is a new instance, so this passes only when PhotoSet equality
        // compares contents.
        assertEquals(set, ObjectInputStream(bytes.inputStream()).readObject())
    }
}
