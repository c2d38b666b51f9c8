/*
 * Builds a map of search fields of several kinds, turns it into request parameters with
 * SearchHelper.getParamsFromFields, and compares the whole result with one expected map.
 */
package com.belvibex.verticals.base.helpers

import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.base.data.fields.RangeParameterField
import com.belvibex.verticals.base.data.fields.ValueParameterField
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchHelperTest {

    @Test
    fun searchFieldsBecomeTheSearchQueryMap() {
        val make = ValueParameterField("make", "filter_enum_make", "Make", "").apply { setValue("audi") }
        val features = ValueParameterField("features", "filter_enum_features", "Features", "").apply {
            isMultiselect = true
            setValue("abs;esp")
        }
        val mileage = RangeParameterField("filter_float_mileage", "Mileage", "").apply { setValue("10000;50000") }
        val query = ParameterField("q", "Search", "").apply { setValue("red") }
        val distance = ValueParameterField("dist", "dist", "Distance", "").apply { setValue("50") }
        // linkedMapOf keeps insertion order, so the helper sees the fields in the order listed
        // here.
        val fields = linkedMapOf<String, ParameterField>(
            "make" to make, "features" to features, "mileage" to mileage, "q" to query, "dist" to distance
        )

        val params = SearchHelper().getParamsFromFields(fields)

        // Expected encoding, traced from the fields. The single value "audi" becomes
        // search[filter_enum_make]. The multiselect "abs;esp" splits on the semicolon into indexed
        // keys [0] and [1]. The range "10000;50000" becomes :from and :to. The field q keeps its
        // own key. The dist field produces no entry. Map equality ignores order.
        assertEquals(
            mapOf(
                "search[filter_enum_make]" to "audi",
                "search[filter_enum_features][0]" to "abs",
                "search[filter_enum_features][1]" to "esp",
                "search[filter_float_mileage:from]" to "10000",
                "search[filter_float_mileage:to]" to "50000",
                "search[q]" to "red"
            ),
            params
        )
    }
}
