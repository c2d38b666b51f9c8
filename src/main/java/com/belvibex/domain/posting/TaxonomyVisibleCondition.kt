/*
 * Holds parent code, parent value and target code; beVisible has no default here.
 */
package com.belvibex.domain.posting

data class TaxonomyVisibleCondition(
    val parentCode: String,
    val beVisible: Boolean,
    val targetCode: String,
    val parentValue: String
)
