/*
 * Loads the seller ratings statistics; takes no seller id and answers with a Result.
 */
package com.belvibex.domain.seller.ratings.statistics

import com.belvibex.domain.Result
import com.belvibex.domain.seller.ratings.statistics.entities.SellerRatingsStatistics

interface SellerRatingsStatisticsRepository {
    suspend fun getSellerRatingsStatistics(): Result<SellerRatingsStatistics>
}
