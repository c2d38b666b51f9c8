/*
 * Ties a parent code and value key to a target code; beVisible defaults to false.
 */
package com.belvibex.domain.posting

data class TaxonomyValueCondition(
    val parentCode: String,
    val valueKey: String,
    val targetCode: String,
    val beVisible: Boolean = false,
)
