/*
 * Converts selected checkbox values into a single string made of their search keys.
 */
package com.prinevan.mapper

import com.belvibex.domain.model.search.Value

class WidgetFactoryValueSelectedMapper {
    fun mapCheckbox(selectedValue: List<Value>): String? {
        // An empty selection yields "0"; otherwise search keys a and b give "a:b", so the result
        // is never null.
        return if (selectedValue.isEmpty()) {
            "0"
        } else {
            selectedValue.joinToString(":") { it.searchKey }
        }
    }
}
