/*
 * Robolectric test that a click on the checkbox widget row checks its inner CheckBox and its value
 * state, and that the change listener hears every change in order, including the one clear makes.
 */
package belvibex.ds.widgets.checkbox

import android.widget.CheckBox
import androidx.test.core.app.ApplicationProvider
import com.belvibex.ds.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CheckboxWidgetTest {

    @Test
    fun tappingTheRowTogglesTheBoxAndTellsTheListener() {
        val widget = CheckboxWidget("damaged", false, text = "Damaged", context = ApplicationProvider.getApplicationContext())
        val changes = mutableListOf<Boolean>()
        widget.onCheckedChangeListener = { _, checked -> changes += checked }

        widget.performClick()
        assertTrue(widget.getValueState())
        assertTrue(widget.findViewById<CheckBox>(R.id.checkbox).isChecked)
        // clear unchecks the box and is expected to notify the listener too, so the list ends as
        // true then false.
        widget.clear()
        assertEquals(listOf(true, false), changes)
    }
}
