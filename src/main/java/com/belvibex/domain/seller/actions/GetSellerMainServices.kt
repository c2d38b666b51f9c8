package com.belvibex.domain.seller.actions

import com.belvibex.domain.Result
import com.belvibex.domain.seller.SellerRepository
import com.belvibex.domain.seller.SellerServices

/**
 * The services of an ad's seller; none when the seller cannot be loaded.
 */
class GetSellerMainServices(private val sellerRepo: SellerRepository) {

    suspend operator fun invoke(
        advertId: String,
        sellerId: String,
        withRatings: Boolean,
        isParts: Boolean
    ): List<SellerServices> =
        when (val result = sellerRepo.getSellerByAdvertId(advertId, sellerId, withRatings)) {
            is Result.Success -> result.data.services
            is Result.Error -> emptyList()
        }
}
