package com.belvibex.domain.posting

/**
 * Asks the posting fee for a price being typed; the answer is a discount, a surcharge or an error.
 */
interface PostingPriceWarningService {
    suspend fun getPriceFee(input: PostingPriceWarningInput): PostingPriceWarningDataResponse
}
