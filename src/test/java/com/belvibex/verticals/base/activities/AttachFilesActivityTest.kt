package com.belvibex.verticals.base.activities

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import android.widget.Button
import backend.idleUntil
import com.belvibex.verticals.base.data.UploadingFile
import com.belvibex.verticals.cars.application.RunningApp
import java.io.ByteArrayInputStream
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
    class Documents : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "application/pdf"
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>("invoice.pdf", 4L)) }
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun aPickedDocumentIsUploadedAndReturnedOnDone() {
        val app = RunningApp.start()
        val invoice = Uri.parse("content://documents.test/1")
        Robolectric.buildContentProvider(Documents::class.java).create("documents.test")
        shadowOf(app.contentResolver).registerInputStreamSupplier(invoice) { ByteArrayInputStream("%PDF".toByteArray()) }
        val activity = Robolectric.buildActivity(AttachFilesActivity::class.java, Intent(app, AttachFilesActivity::class.java)).setup().get()

        activity.onOtherFilePick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(invoice))
        idleUntil { activity.photoSendFragment.files.singleOrNull()?.isSent == true }
        activity.findViewById<Button>(R.id.doneButton).performClick()

        val sent = shadowOf(activity).resultIntent.getParcelableArrayListExtra<UploadingFile>(AttachFilesActivity.FILES_RESULT_KEY)!!
        assertEquals(listOf("invoice.pdf"), sent.map { it.fileName })
        assertEquals("attachments", sent.single().riakId)
        assertTrue(activity.isFinishing)
    }
}
