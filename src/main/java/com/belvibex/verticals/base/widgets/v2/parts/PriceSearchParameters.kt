/*
 * Builds price search parameters by overlaying the range view's current value onto the given
 * fields, then turning them into string query parameters.
 */
package com.belvibex.verticals.base.widgets.v2.parts

import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.base.helpers.SearchHelper

class PriceSearchParameters(
    val rangeInputCarPartsBaseView: RangeInputCarPartsBaseView,
    val fields: LinkedHashMap<String, ParameterField>
) : SearchParameters() {

    init {
        parameters = createParameterField()
    }

    private fun createParameterField(): MutableMap<String, String> {
        val mutableMap = fields.toMutableMap()
        // Only when paramField is present, the view's value is copied into parameterField, which
        // replaces the entry under paramField's key.
        rangeInputCarPartsBaseView.paramField?.let {
            rangeInputCarPartsBaseView.parameterField.value = rangeInputCarPartsBaseView.value
            mutableMap[it.key] = rangeInputCarPartsBaseView.parameterField
        }
        return SearchHelper().getParamsFromFields(mutableMap).toMutableMap()
    }
}
