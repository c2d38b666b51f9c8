/*
 * Pairs a filter id with its chosen values and joins their search keys with ", ".
 */
package com.belvibex.domain.model.search

data class AppliedFilter(val filterId: String, val values: List<Value>) {
    val serializedValues: String = values.joinToString(", ") { it.searchKey }
}
