/*
 * Loads posting taxonomy values for a category id and a make key.
 */
package com.belvibex.domain.posting

interface PostingEngineCodeRepository {
    suspend fun getValues(categoryId: Int, makeKey: String): List<PostingParameterTaxonomyValue>
}
