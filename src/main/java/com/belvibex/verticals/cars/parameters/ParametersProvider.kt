package com.belvibex.verticals.cars.parameters

import com.belvibex.verticals.base.data.parameters.Parameter
import com.belvibex.verticals.base.data.parameters.Range
import com.belvibex.verticals.base.data.parameters.Value
import com.belvibex.verticals.base.data.parameters.ViewParameter

/**
 * The downloaded parameter definitions the search and posting forms are built from.
 */
interface ParametersProvider {
    fun parameters(): List<Parameter>
    fun ranges(): List<Range>
    fun values(): List<Value>
    fun viewParameters(): List<ViewParameter>
    fun viewValues(): List<Value>
}
