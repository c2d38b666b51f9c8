/*
 * Pairs two lists of taxonomy conditions, one for visibility and one for values.
 */
package com.belvibex.domain.posting

data class TaxonomyCondition(
    val visibleConditions: List<TaxonomyVisibleCondition>,
    val valueConditions: List<TaxonomyValueCondition>
)
