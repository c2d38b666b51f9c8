/*
 * Price evaluation results form a closed set: three rating cases, each with a range string and a
 * net-price flag that defaults to false, and three error cases.
 */
package com.belvibex.domain.posting

sealed class PostingPriceEvaluationResponse {
    data class Below(val rangePrice: String, val receivesNetPrice: Boolean = false) : PostingPriceEvaluationResponse()
    data class Average(val rangePrice: String, val receivesNetPrice: Boolean = false) : PostingPriceEvaluationResponse()
    data class Above(val rangePrice: String, val receivesNetPrice: Boolean = false) : PostingPriceEvaluationResponse()
    object GenericError : PostingPriceEvaluationResponse()
    object PerformCalculationError : PostingPriceEvaluationResponse()
    /**
     * Holds only the range text, with no net-price flag.
     */
    data class PostingPriceOutOfBoundsError(val range: String) : PostingPriceEvaluationResponse()
}
