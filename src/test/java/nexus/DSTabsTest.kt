/*
 * Checks that DSTabs, set up on a two-page ViewPager, shows the selected tab's title in bold and
 * the other in normal weight. The context layers the app theme with a brand overlay so the tab
 * views inflate with the attributes they need. The pager adapter is a minimal one that adds a bare
 * View for each page.
 */
package nexus

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.norravia.cars.ds.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DSTabsTest {

    @Test
    fun theSelectedTabIsBoldAndTheOthersPlain() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Cars)
        context.theme.applyStyle(R.style.ThemeOverlay_Ds_Brand, true)
        val pager = ViewPager(context).apply {
            adapter = object : PagerAdapter() {
                override fun getCount() = 2
                // Pages are the Views themselves, so identity decides the match.
                override fun isViewFromObject(view: View, obj: Any) = view === obj
                override fun instantiateItem(container: ViewGroup, position: Int): Any =
                    View(container.context).also { container.addView(it) }
                override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
            }
        }
        val tabs = DSTabs(context)
        // The callback casts each tab's custom view to DSTabItem and titles page 0 Active and page
        // 1 Archived; the last argument is null.
        tabs.setup(pager, { tab, pos -> (tab.customView as DSTabItem).setTitle(if (pos == 0) "Active" else "Archived") }, null)

        // The selection callbacks are called directly rather than through a tap.
        tabs.onTabSelected(1)
        tabs.onTabUnselected(0)

        fun title(pos: Int) = tabs.getTabAt(pos)!!.customView!!.findViewById<TextView>(R.id.text1)
        assertEquals("Archived", title(1).text.toString())
        // The typeface style of each tab's text1 view shows bold or normal weight.
        assertEquals(Typeface.BOLD, title(1).typeface.style)
        assertEquals(Typeface.NORMAL, title(0).typeface.style)
    }
}
