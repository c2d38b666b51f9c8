/*
 * Checks RangeWidget built through its Builder: typed bounds join into a min;max value, and
 * clear() empties it.
 */
package nexus.widgets

import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.norravia.cars.ds.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RangeWidgetTest {

    @Test
    fun typedBoundsGiveTheFilterValueAndReportChanges() {
        val changes = mutableListOf<String>()
        // onTextChanged receives the value after each edit; only the latest one is checked.
        val widget = RangeWidget.Builder.build(
            ApplicationProvider.getApplicationContext(), "price", "Price",
            onTextChanged = { _, value -> changes.add(value) }
        )
        widget.findViewById<EditText>(R.id.range_min).setText("1000")
        widget.findViewById<EditText>(R.id.range_max).setText("5000")

        // The id string passed to the builder is readable back as widget.id.
        assertEquals("price", widget.id)
        // Both bounds are joined with a semicolon, the format RangeFilterValue.fromString splits.
        assertEquals("1000;5000", widget.value)
        assertEquals("1000;5000", changes.last())
    }

    @Test
    fun clearEmptiesBothBounds() {
        val widget = RangeWidget.Builder.build(ApplicationProvider.getApplicationContext(), "year", selectedValue = "2010;2015")
        widget.clear()
        // After clear() the value is an empty string, not a lone separator.
        assertEquals("", widget.value)
    }
}
