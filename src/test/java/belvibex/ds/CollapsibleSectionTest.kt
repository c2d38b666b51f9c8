/*
 * Exercises CollapsibleSection with checkbox widgets. Replacing a widget by id keeps the old
 * widget's slot and drops its id, and clear unchecks the replacement and leaves the section valid.
 * A second test checks that two clicks on a checkbox report checked, then unchecked.
 */
package belvibex.ds

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import belvibex.ds.widgets.checkbox.CheckboxWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CollapsibleSectionTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val section = CollapsibleSection(context)

    private fun checkbox(id: String) = CheckboxWidget(id, required = false, text = id, context = context)

    @Test
    fun widgetsKeepTheirSlotWhenReplacedAndAreClearedTogether() {
        val damaged = checkbox("damaged").apply { setChecked(true) }
        section.addWidget(damaged)
        section.addWidget(checkbox("imported"))

        section.replaceWidget("damaged", checkbox("registered").apply { setChecked(true) })

        // Sorting by indexOf exposes slot order: registered took damaged's place ahead of
        // imported.
        assertEquals(listOf("registered", "imported"), section.getWidgets().sortedBy { section.indexOf(it.id) }.map { it.id })
        assertFalse(section.isWidgetAddedToSection("damaged"))
        section.clear()
        // The replacement was added checked, so this false comes from clear.
        assertFalse(section.getWidget<CheckboxWidget>("registered")!!.getValueState())
        assertTrue(section.isValid())
    }

    @Test
    fun clickingACheckboxRowTogglesItAndReportsTheChange() {
        val widget = checkbox("damaged")
        val changes = mutableListOf<Boolean>()
        widget.onCheckedChangeListener = { _, checked -> changes.add(checked) }

        widget.performClick()
        widget.performClick()

        // Starting unchecked, the first click reports true and the second false.
        assertEquals(listOf(true, false), changes)
    }
}
