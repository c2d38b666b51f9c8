/*
 * Bundles a list of PostingGroup entries under an id, optional translation key and changeable
 * label.
 */
package com.belvibex.domain.posting

data class PostingGroupDefinition(
    val id: Int,
    val translation_key: String?,
    var label: String,
    val groups: List<PostingGroup>
)
