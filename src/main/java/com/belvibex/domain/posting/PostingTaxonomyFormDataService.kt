package com.belvibex.domain.posting

/**
 * Loads an existing ad for editing or duplicating through the taxonomy API; null when it cannot.
 */
interface PostingTaxonomyFormDataService {
    suspend fun getAd(adId: String): PostingTaxonomyAdvert?
}
