package com.belvibex.domain.posting

/**
 * Rich version of Advert that supports the existence of taxonomy params definition.
 */
data class TaxonomyPostingAdvert(
    val parameters: List<PostingParameterTaxonomy>,
    val maxPhotos: Int,
    val taxonomyCondition: TaxonomyCondition? = null,
)
