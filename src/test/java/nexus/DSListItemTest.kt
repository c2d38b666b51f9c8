/*
 * Checks DSListItem's selection, with one child row per item, in single-choice and toggle modes by
 * clicking its rows.
 */
package nexus

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DSListItemTest {

    private val list = DSListItem(ApplicationProvider.getApplicationContext()).apply {
        items = listOf(DSListItem.Item("new", "New"), DSListItem.Item("used", "Used"), DSListItem.Item("damaged", "Damaged"))
    }

    /**
     * Returns the indexes of child rows whose isSelected is set.
     */
    private fun selected() = (0 until list.childCount).filter { list.getChildAt(it).isSelected }

    @Test
    fun singleChoiceKeepsOnlyTheTappedRowSelected() {
        val tapped = mutableListOf<String>()
        list.onItemSelectedListener = { tapped.add(it.id) }
        list.getChildAt(0).performClick()
        list.getChildAt(2).performClick()
        // Tapping row 2 cleared row 0, and the listener saw both taps in order.
        assertEquals(listOf(2), selected())
        assertEquals(listOf("new", "damaged"), tapped)
    }

    @Test
    fun toggleModeSelectsAndUnselectsRowsIndependently() {
        list.toggle = true
        list.getChildAt(0).performClick()
        list.getChildAt(1).performClick()
        list.getChildAt(0).performClick()
        // Row 0 was tapped twice and ends unselected, while row 1 stays selected.
        assertEquals(listOf(1), selected())
    }
}
