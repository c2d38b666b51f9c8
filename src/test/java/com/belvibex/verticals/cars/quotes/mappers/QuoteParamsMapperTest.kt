/*
 * Checks that QuoteParamsMapper.toRequestParams turns form fields into request parameters: a range
 * field adds one "filters[key:side]" entry for each filled side, a plain field with a value adds
 * "filters[key]", and a field with no value adds nothing.
 */
package com.belvibex.verticals.cars.quotes.mappers

import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.base.data.fields.RangeParameterField
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class QuoteParamsMapperTest {

    @Test
    fun aRangeSendsOnlyItsFilledSidesAndEmptyFieldsAreLeftOut() {
        // The "from" side is an empty string, so only "to" may reach the request, giving
        // filters[param_mileage:to] = 150000.
        val mileage = RangeParameterField("mileage", "Mileage", null).apply { value["from"] = ""; value["to"] = "150000" }
        val make = ParameterField("make", "Make", null).apply { setValue("audi") }
        // The model field is never given a value, so param_model must not appear in the expected
        // map.
        val model = ParameterField("model", "Model", null)

        // Map equality ignores entry order, so this checks keys and values only, not the order of
        // the linked input map.
        assertEquals(
            mapOf("filters[param_mileage:to]" to "150000", "filters[param_make]" to "audi"),
            QuoteParamsMapper.toRequestParams(linkedMapOf("param_mileage" to mileage, "param_make" to make, "param_model" to model))
        )
    }
}
