/*
 * Posting outcome built from a link and a success flag; the remaining fields are mutable and start
 * with defaults.
 */
package com.belvibex.domain.posting

data class PostingDataTaxonomyResult(
    val adLink: String,
    val success: Boolean,
) {
    /**
     * These properties are declared in the body, so equals, hashCode, toString and copy ignore
     * them.
     */
    var categoryId: Int = 0
    var errors: Map<String, String>? = null
    var paymentLink: String = ""
    var adId: String = ""
    var adStatus: PostingAdStatus = PostingAdStatus.NEW
}
