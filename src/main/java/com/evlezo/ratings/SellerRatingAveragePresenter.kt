package com.evlezo.ratings

import com.belvibex.domain.Result
import com.belvibex.domain.seller.ratings.SellerRatingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Loads a seller's ratings summary into a [SellerAverageRatingView]: the shimmer runs while the
 * request is out, and on an error the view keeps its empty fields.
 */
class SellerRatingAveragePresenter(
    private val view: SellerAverageRatingView,
    private val sellerRatingsRepository: SellerRatingsRepository,
    private val scope: CoroutineScope = MainScope()
) {

    fun loadRatingsAverageRecommendation(sellerId: String) {
        view.showLoading()
        scope.launch {
            val result = sellerRatingsRepository.getSellerRatings(sellerId)
            view.hideLoading()
            if (result is Result.Success) {
                view.funShowAverageRating(result.data)
            }
        }
    }
}
