/*
 * Checks the photo chooser from start to result, using a content provider that holds one picture.
 * The test grants both storage permissions and registers DevicePhotos under the MediaStore
 * authority before it opens the activity. Any query the activity sends there is then answered by
 * that provider. Once the grid has filled, the test clicks the picture's cell and reads the result
 * intent and finishing state that Robolectric's shadow keeps.
 */
package com.belvibex.verticals.base.activities

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.widget.GridView
import backend.idleUntil
import com.belvibex.verticals.cars.application.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Picking one photo: the gallery lists the device's photos after the camera cell; a tapped photo goes back. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PhotoChooseActivityTest {

    /** The device's photo library with one picture. */
    class DevicePhotos : ContentProvider() {
        /**
         * Returning true tells the framework the provider loaded.
         */
        override fun onCreate() = true
        /**
         * Every query gets a fresh cursor with the same single row, whatever its URI, projection,
         * selection or sort. That row holds id 7 and a DATA path, and the test's click id and
         * expected URI suffix both use that 7.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA)).apply { addRow(arrayOf<Any>(7L, "/sdcard/DCIM/car.jpg")) }
        /**
         * Type lookups and writes are not exercised here, so they answer null or zero rows
         * changed.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun aTappedPhotoGoesBackWithItsPathAndUri() {
        val app = RunningApp.start()
        // Both storage permissions are granted on the application before the activity opens, so it
        // starts with them already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Registering under MediaStore.AUTHORITY routes resolver queries to that authority to
        // DevicePhotos, including those on the external images URI.
        Robolectric.buildContentProvider(DevicePhotos::class.java).create(MediaStore.AUTHORITY)
        val activity = RunningApp.openStarted { PhotoChooseActivity.startForResult(it, null) }
        // The grid is found by its view tag, not by an id.
        val grid = activity.window.decorView.findViewWithTag<GridView>("photos_grid_selection")
        // Two items are the camera cell at position 0 and the provider's single row at position 1.
        // The wait covers the list filling after the activity has started.
        idleUntil { grid.adapter.count == 2 }

        // Position 1 skips the camera cell, and the id 7 matches the provider row's _ID.
        grid.performItemClick(null, 1, 7L)

        val result = shadowOf(activity).resultIntent
        assertEquals("/sdcard/DCIM/car.jpg", result.getStringExtra(PhotoChooseActivity.RESULT_IMAGE_PATH))
        // The expected URI is the external images content URI with /7 appended, which is the row's
        // _ID. So the returned URI is tied to the id column, not to the DATA path.
        assertEquals(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/7"), result.getParcelableExtra(PhotoChooseActivity.RESULT_IMAGE_URI))
        // isFinishing shows that the activity finished after setting its result.
        assertTrue(activity.isFinishing)
    }
}
