/*
 * Warning data is a discount or a surcharge, each with fee and max strings, or a wrapped
 * exception.
 */
package com.belvibex.domain.posting

sealed class PostingPriceWarningDataResponse {
    data class SuccessDiscount(val fee: String, val max: String) : PostingPriceWarningDataResponse()
    data class SuccessSubCharge(val fee: String, val max: String) : PostingPriceWarningDataResponse()
    data class Error(val exception: Exception) : PostingPriceWarningDataResponse()
}
