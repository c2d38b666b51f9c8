/*
 * A Robolectric test that hands photo URLs to the gallery view model and checks that they come
 * back through its LiveData. setAdImages alone must leave imagesLiveData empty; only getAdImages
 * fills it, and the test then polls the main looper until a value arrives.
 */
package com.belvibex.verticals.cars.ad.detail.viewmodel

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.belvibex.verticals.cars.ad.detail.model.repository.AdDetailGalleryRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdDetailGalleryViewModelTest {

    /**
     * Built with the application context from Robolectric and the repository implementation that
     * the app itself uses.
     */
    private val viewModel = AdDetailGalleryViewModel(
        ApplicationProvider.getApplicationContext<Application>(), AdDetailGalleryRepositoryImpl()
    )

    @Test
    fun theGalleryShowsThePhotosHandedToIt() {
        val photos = listOf("https://localhost/img/1.jpg", "https://localhost/img/2.jpg")
        viewModel.setAdImages(photos)
        assertNull(viewModel.imagesLiveData.value)

        viewModel.getAdImages()
        // At most 200 waits of 10 ms, about 2 s; if no value arrives, the equality check below
        // fails on null.
        var waits = 0
        while (viewModel.imagesLiveData.value == null && waits++ < 200) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(photos, viewModel.imagesLiveData.value)
    }
}
