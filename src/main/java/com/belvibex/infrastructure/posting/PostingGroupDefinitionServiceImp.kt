/*
 * Serves the parser's group definitions, parsing on the first request and returning the same list
 * afterwards.
 */
package com.belvibex.infrastructure.posting

import com.belvibex.domain.posting.PostingGroupDefinition
import com.belvibex.domain.posting.PostingGroupDefinitionService

/**
 * The group definitions, parsed once.
 */
class PostingGroupDefinitionServiceImp(
    private val groupDefinitionParser: PostingGroupDefinitionParser
) : PostingGroupDefinitionService {
    /**
     * lazy uses its synchronized default, so concurrent first calls parse only once. A parse that
     * throws is retried on the next access.
     */
    private val definitions by lazy { groupDefinitionParser.parse() }

    override fun getGroupDefinitions(): List<PostingGroupDefinition> = definitions
}
