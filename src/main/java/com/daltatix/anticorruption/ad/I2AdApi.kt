/*
 * Retrofit endpoint that loads one ad by id, returned as a map from string keys to Ad.
 */
package com.daltatix.anticorruption.ad

import com.belvibex.verticals.base.data.ad.Ad
import retrofit2.http.GET
import retrofit2.http.Query

interface I2AdApi {
    @GET("ajax/ad/?app_android=1&json=1")
    suspend fun getAd(
        @Query("id") adId: String
    ): Map<String, Ad>
}
