package com.belvibex.domain.posting.usecase

import com.belvibex.domain.posting.PostingEngineCodeRepository
import com.belvibex.domain.posting.PostingParameterTaxonomyValue
import javax.inject.Inject

/**
 * This function creates a map with key: ModelParameter -> Value: List<EngineCodeParameter>
 * according to Taxonomy urn format dependencies: a value whose urn has [PARENT_URN_SIZE] parts
 * belongs to the value whose code equals the fourth part of that urn.
 */
class CreateModelEngineCodeMapUseCase @Inject constructor(
    private val postingEngineCodeRepository: PostingEngineCodeRepository,
) {
    companion object {
        /**
         * A 10-part urn marks a map value; an 8-part urn marks a map key.
         */
        private const val PARENT_URN_SIZE = 10
        private const val CHILD_URN_SIZE = 8
        private const val DELIMITER = ":"
    }

    /**
     * Index 3 always exists here because only 10-part urns are passed in.
     */
    private fun findParent(parameters: List<PostingParameterTaxonomyValue>, parentCode: String) =
        parameters.filter { parentCode == it.urn.split(DELIMITER)[3] }

    suspend operator fun invoke(
        categoryId: Int,
        makeKey: String
    ): Map<PostingParameterTaxonomyValue, List<PostingParameterTaxonomyValue>> {

        val items = postingEngineCodeRepository.getValues(categoryId, makeKey)
        val childList = items.filter { it.urn.split(":").size == CHILD_URN_SIZE }
        val parentsList = items.filter { it.urn.split(":").size == PARENT_URN_SIZE }

        val mapParentList =
            childList.associateWith { parameter -> findParent(parentsList, parameter.code) }

        // Keys with no matching 10-part value are dropped, so an empty fetch yields an empty map.
        return mapParentList.filterValues { it.isNotEmpty() }
    }
}
