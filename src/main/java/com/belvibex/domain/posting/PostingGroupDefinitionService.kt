package com.belvibex.domain.posting

/**
 * How the posting form's parameters are grouped into sections, per category.
 */
interface PostingGroupDefinitionService {
    fun getGroupDefinitions(): List<PostingGroupDefinition>
}
