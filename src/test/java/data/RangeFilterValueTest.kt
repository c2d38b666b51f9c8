/*
 * Checks how range filter values are parsed and when they count as empty.
 */
package data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RangeFilterValueTest {

    @Test
    fun parsesBoundsFromTheSeparatedString() {
        // Only the first two semicolon-separated parts are used; the third is ignored.
        assertEquals(RangeFilterValue("1", "2"), RangeFilterValue.fromString("1;2;3"))
        assertEquals(RangeFilterValue(to = "200"), RangeFilterValue.fromString(";200"))
        assertEquals(RangeFilterValue(from = "100"), RangeFilterValue.fromString("100;"))
        // Empty parts become absent bounds, so a lone separator yields the default value.
        assertEquals(RangeFilterValue(), RangeFilterValue.fromString(";"))
    }

    @Test
    fun aSingleBoundIsNotEmpty() {
        assertTrue(RangeFilterValue().isEmpty())
        assertFalse(RangeFilterValue(to = "5").isEmpty())
        // LocationFilterValue counts as empty with blank first two fields, even though its third
        // holds a label.
        assertTrue(LocationFilterValue("", "", "Anywhere").isEmpty())
    }
}
