/*
 * Holds two LiveData values, one for reviews and one for filter options, each set to the
 * repository's Result from viewModelScope. Callers observe them through the Lv getters. A filter
 * value is matched only against filters that have already loaded successfully, so
 * findSellerReviewsFilters should complete first; until then every review request goes out without
 * criteria.
 */
package com.evlezo.ratings.reviews

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvibex.domain.Result
import com.belvibex.domain.seller.ratings.SellerRatingsRepository
import com.belvibex.domain.seller.ratings.entities.SellerRatingsFiltersCriteria
import com.belvibex.domain.seller.ratings.entities.SellerReviewsFilters
import com.belvibex.domain.seller.ratings.entities.SellerReviewsList
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * A seller's reviews, optionally narrowed by one of the review filters, and the list of those
 * filters.
 */
class SellerReviewsViewModel @Inject constructor(
    private val sellerRatingsRepository: SellerRatingsRepository
) : ViewModel() {

    private val sellerReviews = MutableLiveData<Result<SellerReviewsList>>()
    private val sellerReviewsFilters = MutableLiveData<Result<List<SellerReviewsFilters>>>()

    fun findSellerReviewsLv(): LiveData<Result<SellerReviewsList>> = sellerReviews

    fun findSellerReviewsFiltersLv(): LiveData<Result<List<SellerReviewsFilters>>> = sellerReviewsFilters

    /**
     * [filterValue] is the value of one of the loaded filters; an empty or unknown value asks for
     * all reviews.
     */
    fun findSellerReviews(sellerId: String, limit: Int, offset: Int, filterValue: String) {
        // The filters are read at call time. A missing, failed or still-loading filter result
        // counts as no filters.
        val loadedFilters = (sellerReviewsFilters.value as? Result.Success)?.data.orEmpty()
        // Every loaded filter whose value equals filterValue becomes a criterion, so duplicate
        // values yield several criteria. An empty filterValue matches none of them.
        val criteria = loadedFilters
            .filter { it.value == filterValue && filterValue.isNotEmpty() }
            .map { SellerRatingsFiltersCriteria(it.code, it.value) }
        viewModelScope.launch {
            sellerReviews.value = sellerRatingsRepository.getSellerReviews(sellerId, limit, offset, criteria)
        }
    }

    fun findSellerReviewsFilters() {
        viewModelScope.launch {
            sellerReviewsFilters.value = sellerRatingsRepository.getSellerReviewsFilters()
        }
    }
}
