/*
 * Tests AdPriceRangeView on its own inside a plain activity. Setting data shows the range bounds
 * in the label, null data hides the view, a click on the label reaches the tooltip listener, and a
 * range whose bounds are equal can still be drawn.
 */
package com.belvibex.verticals.cars.myaccount.listing.views.custom

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.belvibex.verticals.cars.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdPriceRangeViewTest {

    @Test
    fun rangeIsShownWithItsBoundsAndTheInfoOpensTheExplanation() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Sets the theme before the view is created, so that its inflation uses AppCompat
        // attributes.
        activity.setTheme(R.style.Theme_AppCompat_Light)
        val view = AdPriceRangeView(activity)
        assertEquals(View.VISIBLE, view.visibility)

        // The label must contain 30000 and 40000, the second and third arguments, as the range's
        // bounds.
        view.data = AdPriceRangeView.Data(36000, 30000, 40000)
        val label = view.findViewById<TextView>(R.id.label_tv)
        assertEquals(View.VISIBLE, view.visibility)
        assertTrue(label.text.toString(), label.text.contains("30000") && label.text.contains("40000"))

        // The view only forwards the click; this listener is what opens the dialog.
        view.setTooltipListener(View.OnClickListener {
            PriceRangeDialog.showDialog(activity.supportFragmentManager, "tooltipDialog")
        })
        label.performClick()
        // Commits the dialog transaction before looking it up by tag.
        shadowOf(activity.mainLooper).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("tooltipDialog") is PriceRangeDialog)

        view.data = null
        // Null data hides the view with GONE, not INVISIBLE.
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun aRangeWhoseBoundsAreEqualIsDrawn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_AppCompat_Light)
        val view = AdPriceRangeView(activity)
        view.data = AdPriceRangeView.Data(30000, 30000, 30000)
        // Layout gives the view a size so that the draw below runs a real pass.
        view.layout(0, 0, 300, 100)

        // The test passes if drawing a zero-width range does not throw.
        view.draw(Canvas(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888)))
    }
}
