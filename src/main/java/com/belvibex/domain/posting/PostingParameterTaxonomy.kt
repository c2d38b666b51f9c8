/*
 * Describes one parameter by code, label and type, with optional settings assigned after
 * construction.
 */
package com.belvibex.domain.posting

data class PostingParameterTaxonomy(
    val code: String,
    val label: String,
    val type: String
) {
    /**
     * LinkedHashMap keeps entries in insertion order; body properties are excluded from equals,
     * hashCode and copy.
     */
    var values: Map<String, String> = LinkedHashMap()
    var max: Int? = null
    var min: Int? = null
    var mandatory: Boolean = false
    var isNumber: Boolean = false
    var suffix: String? = null
    var isForBusinessUsers: Boolean = false
    var parentCodes: List<String>? = null
}
