package com.belvibex.domain.ads

/**
 * The ads of a stored search with the filters they were found by, or an error.
 */
sealed class GetCarAdsResult {
    data class Success(val data: LastSearchAdsModel) : GetCarAdsResult()
    data object Error : GetCarAdsResult()
}
