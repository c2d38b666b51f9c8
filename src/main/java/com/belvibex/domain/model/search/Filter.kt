/*
 * Describes one search filter: its label, input type, query template, optional preselected value
 * and child strings.
 */
package com.belvibex.domain.model.search

data class Filter(
    val id: String,
    val label: String,
    val inputType: InputType,
    val queryTemplate: String = "",
    val preselectedValue: String? = null,
    val children: List<String> = emptyList(),
) {

    /**
     * Binds the given values to this filter's id without checking them against the input type.
     */
    fun apply(values: List<Value>): AppliedFilter {
        return AppliedFilter(filterId = id, values = values)
    }

    /**
     * Template "price" with value "10" gives "price=10"; the value is inserted without encoding.
     */
    fun toQueryString(value: String): String {
        return "$queryTemplate=$value"
    }

    fun hasPreselectedValue(): Boolean = preselectedValue != null

}
