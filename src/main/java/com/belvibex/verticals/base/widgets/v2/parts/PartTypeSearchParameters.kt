package com.belvibex.verticals.base.widgets.v2.parts

import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.base.helpers.SearchHelper
import com.belvibex.verticals.cars.search.view.fragments.FieldView

/**
 * The search parameters of the fields with the picked part type added: its header's name to the
 * header's value, then its own name to its value.
 */
class PartTypeSearchParameters(
    selectedItem: FieldView,
    fields: LinkedHashMap<String, ParameterField>
) : SearchParameters() {
    init {
        parameters = LinkedHashMap(SearchHelper().getParamsFromFields(fields)).apply {
            selectedItem.header?.let { header -> header.value?.let { put(header.name, it) } }
            selectedItem.value?.let { put(selectedItem.name, it) }
        }
    }
}
