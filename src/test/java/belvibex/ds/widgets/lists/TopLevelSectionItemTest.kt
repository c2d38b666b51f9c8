/*
 * Robolectric test of a section row in counter mode: a positive count is shown as its digits,
 * while zero hides both the counter view and the circle indicator.
 */
package belvibex.ds.widgets.lists

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.belvibex.ds.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TopLevelSectionItemTest {

    @Test
    fun aCounterRowShowsItsCountAndHidesZero() {
        val item = TopLevelSectionItem(ApplicationProvider.getApplicationContext())
        item.setTitle("My ads")
        item.setItemType(ItemType.COUNTER)
        val counter = item.findViewById<TextView>(R.id.text_view_counter)

        item.setCounterText(3)
        assertEquals(View.VISIBLE, counter.visibility)
        assertEquals("3", counter.text.toString())
        // Calling again with 0 on the same row checks that a count can be hidden after it was
        // shown, not only when it was never shown.
        item.setCounterText(0)
        assertEquals(View.GONE, counter.visibility)
        assertEquals(View.GONE, item.findViewById<View>(R.id.image_view_circle_indicator).visibility)
    }
}
