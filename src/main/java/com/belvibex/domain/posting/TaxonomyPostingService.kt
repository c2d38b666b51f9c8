/*
 * Suspending lookups for category taxonomy, parent-dependent values and user info; each may return
 * null.
 */
package com.belvibex.domain.posting

interface TaxonomyPostingService {

    suspend fun getTaxonomy(categoryId: Int): TaxonomyPostingAdvert?

    suspend fun getParentValues(categoryId: Int, parentCode: String, target: String): List<PostingParameterTaxonomyValue>?

    suspend fun getUserInfo(): PostingUserViewer?
}
