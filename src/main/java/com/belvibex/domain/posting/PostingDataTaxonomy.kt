/*
 * Read-only data class holding one posting's full content: category, title, description, attribute
 * values, image strings, price, contact and location, plus an optional ad id and a draft flag that
 * defaults to false.
 */
package com.belvibex.domain.posting

data class PostingDataTaxonomy(
    val adId: String?,
    val categoryId: Int,
    val newUsed: Boolean?,
    val standId: String?,
    val title: String,
    val description: String,
    val values: List<PostingDataTaxonomyValue>,
    val images: List<String>,
    val pricing: PostingDataTaxonomyPrice,
    val contactInfo: PostingDataTaxonomyContactInfo,
    val location: PostingDataTaxonomyLocation,
    val isDraft: Boolean = false,
)
