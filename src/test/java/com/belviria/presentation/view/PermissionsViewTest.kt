/*
 * Checks that PermissionsView holds back its callback while READ_MEDIA_IMAGES is missing. Once the
 * permission is granted, a click on the retry button in its denied layout runs the callback
 * exactly once.
 */
package com.belviria.presentation.view

import android.Manifest
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.belvibex.verticals.cars.databinding.DeniedPermissionLayoutBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PermissionsViewTest {

    @Test
    fun photosWaitUntilTheMediaPermissionIsGranted() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        // commitNow adds the fragment synchronously, so it is attached before
        // askRuntimePermissions receives it.
        activity.supportFragmentManager.beginTransaction().add(fragment, "photos").commitNow()
        val view = PermissionsView(activity)
        var opened = 0

        view.askRuntimePermissions(fragment) { opened++ }
        // No permission has been granted yet, so the callback must not have run.
        assertEquals(0, opened)

        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The retry button is reached by binding the denied-permission layout to the view itself.
        DeniedPermissionLayoutBinding.bind(view).retryButton.performClick()
        assertEquals(1, opened)
    }
}
