package com.belvibex.domain.seller

import com.belvibex.domain.Result

/**
 * The seller of an ad, as the ad page's seller card shows it.
 */
interface SellerRepository {
    suspend fun getSellerByAdvertId(advertId: String, sellerId: String, withRatings: Boolean): Result<SellerInfo>
}
