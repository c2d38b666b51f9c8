/*
 * Measures the title and text views at a fixed width. It checks that a title grows taller once a
 * description is set, and that each view takes some height. The theme is loaded before any view is
 * built.
 */
package com.norravia.nexus.text

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import com.norravia.nexus.foundations.theme.Theme
import com.norravia.nexus.foundations.theme.ThemeInitPropertiesImpl
import com.norravia.nexus.foundations.theme.ThemesIds
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NexusTitleTest {

    /**
     * Attaches the view to a new activity and idles the looper so layout runs. It then measures
     * the view exactly 1080 px wide with unbounded height, giving its natural height at that
     * width.
     */
    private fun measuredHeight(view: View): Int {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        return view.measuredHeight
    }

    @Test
    fun titleViewShowsItsDescriptionUnderTheTitle() {
        Theme.init(ThemeInitPropertiesImpl(ThemesIds.MOTORS))
        // Created but not set up, this activity only serves as the views' context; measuredHeight
        // places each view in its own activity.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).get()
        val titleOnly = NexusTitle(activity).apply { title = "Your ads" }
        val withDescription = NexusTitle(activity).apply { title = "Your ads"; description = "Ads you posted" }
        val text = NexusText(activity).apply { this.text = "Price" }

        val titleHeight = measuredHeight(titleOnly)
        assertTrue(titleHeight > 0)
        // A description adds a line below the title, so the height must grow.
        assertTrue(measuredHeight(withDescription) > titleHeight)
        assertTrue(measuredHeight(text) > 0)
    }
}
