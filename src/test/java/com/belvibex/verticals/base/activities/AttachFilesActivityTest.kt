/*
 * Tests AttachFilesActivity with files served by in-test content providers, whose bytes
 * Robolectric's content resolver supplies. A pick is started by the activity's pick method,
 * answered through receiveResult, and then uploaded to the running backend. The tests wait until
 * the single file is marked sent, then check what Done returns or which bytes the backend
 * received.
 */
package com.belvibex.verticals.base.activities

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import android.widget.Button
import backend.idleUntil
import com.belvibex.verticals.base.data.UploadingFile
import com.belvibex.verticals.cars.application.RunningApp
import java.io.ByteArrayInputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import pl.otomoto.R

/** Attaching files to a legacy chat message: a picked document is uploaded and Done returns the sent files. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AttachFilesActivityTest {

    /** A document app holding one small PDF (its bytes are registered with the resolver). */
    open class Documents : ContentProvider() {
        /**
         * Every query returns one row with the name "invoice.pdf" and a size of 4, which is the
         * length of the "%PDF" bytes registered in the first test.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri) = "application/pdf"
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>("invoice.pdf", 4L)) }
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** A gallery holding one photo. */
    class Photos : Documents() {
        /**
         * Only the type changes, so a photo query still returns the same name row from Documents.
         */
        override fun getType(uri: Uri) = "image/jpeg"
    }

    @Test
    fun aPickedDocumentIsUploadedAndReturnedOnDone() {
        val app = RunningApp.start()
        val invoice = Uri.parse("content://documents.test/1")
        // The provider is created under the authority of the URI below, so resolver queries on
        // that URI reach it.
        Robolectric.buildContentProvider(Documents::class.java).create("documents.test")
        shadowOf(app.contentResolver).registerInputStreamSupplier(invoice) { ByteArrayInputStream("%PDF".toByteArray()) }
        val activity = Robolectric.buildActivity(AttachFilesActivity::class.java, Intent(app, AttachFilesActivity::class.java)).setup().get()

        activity.onOtherFilePick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(invoice))
        // Waits until exactly one file is in the send fragment and it is marked sent. Pressing
        // Done earlier could return a file that has not been uploaded.
        idleUntil { activity.photoSendFragment.files.singleOrNull()?.isSent == true }
        activity.findViewById<Button>(R.id.doneButton).performClick()

        val sent = shadowOf(activity).resultIntent.getParcelableArrayListExtra<UploadingFile>(AttachFilesActivity.FILES_RESULT_KEY)!!
        assertEquals(listOf("invoice.pdf"), sent.map { it.fileName })
        // The returned file carries the riakId value "attachments", which the test expects.
        assertEquals("attachments", sent.single().riakId)
        assertTrue(activity.isFinishing)
    }

    /** A picked photo goes up as the scaled copy whose size was checked, not as the original file. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aPickedPhotoIsUploadedScaled() {
        val app = RunningApp.start()
        val uri = Uri.parse("content://photos.test/1")
        val photo = File(app.cacheDir, "big.jpg").apply {
            // A 3000 by 2000 JPEG, so the scaling shows up in the dimensions the backend receives.
            outputStream().use { Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        Robolectric.buildContentProvider(Photos::class.java).create("photos.test")
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { photo.inputStream() }
        val activity = Robolectric.buildActivity(AttachFilesActivity::class.java, Intent(app, AttachFilesActivity::class.java)).setup().get()

        activity.onPhotoPick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        // The photo result gives both the file path and the content URI as extras, not as the
        // intent's data.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("imagePath", photo.path).putExtra("imageUri", uri))
        idleUntil { activity.photoSendFragment.files.singleOrNull()?.isSent == true }

        // The backend keeps the received bytes by the file's server slot.
        val sent = RunningApp.backend.attachments.getValue(activity.photoSendFragment.files.single().serverSlot)
        val received = BitmapFactory.decodeByteArray(sent, 0, sent.size)
        // The uploaded image is 1500 by 1000, which is half the width and half the height of the
        // original.
        assertEquals(1500 to 1000, received.width to received.height)
    }
}
