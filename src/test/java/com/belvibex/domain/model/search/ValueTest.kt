/*
 * Checks Value.fromString: a SelectValue's toString reads back equal, three colon-separated fields
 * give a SelectValue, and text without colons gives a PlainValue.
 */
package com.belvibex.domain.model.search

import org.junit.Assert.assertEquals
import org.junit.Test

class ValueTest {

    @Test
    fun aValueIsReadBackFromItsStringForm() {
        assertEquals(SelectValue("12", "Audi", "audi"), Value.fromString(SelectValue("12", "Audi", "audi").toString()))
        assertEquals(SelectValue("", "150", "150"), Value.fromString(":150:150"))
        assertEquals(PlainValue("audi"), Value.fromString("audi"))
    }
}
