/*
 * Immutable triple of code, label and urn for one parameter value.
 */
package com.belvibex.domain.posting

data class PostingParameterTaxonomyValue(
    val code: String,
    val label: String,
    val urn: String
)
