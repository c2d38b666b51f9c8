package com.belvibex.verticals.base.widgets.v2.parts

import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.cars.search.view.fragments.FieldView

/**
 * The search parameters of the fields with the options picked in a multi-select widget added.
 */
class MultiSelectSearchParameters(
    selectedItems: List<FieldView>,
    fields: LinkedHashMap<String, ParameterField>,
    multiSelectWidget: MultiSelectBaseWidget
) : SearchParameters() {
    init {
        parameters = multiSelectWidget.addSearchParametersIfNecessary(selectedItems, fields)
    }
}
