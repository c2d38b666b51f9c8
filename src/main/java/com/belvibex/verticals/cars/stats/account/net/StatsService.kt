/*
 * Retrofit endpoints for statistics, both returned as RxJava Observables: account time series are
 * requested with a JSON POST body, while one advert's stats send its id and date range as query
 * parameters.
 */
package com.belvibex.verticals.cars.stats.account.net

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface StatsService {
        @Headers("Content-Type: application/json")
        @POST("/statistics/get-account-time-series-query/")
        fun getAccountStats(
                @Body requestBody: AccountStatsRequestBody
        ): Observable<Response<List<PerDayStatsItemResponse>>>


        @Headers("Content-Type: application/json")
        @GET("/statistics/get-my-advert-statistics-query/")
        fun getAdStats(
                @Query("advertId") adId: String,
                @Query("from") start: String,
                @Query("to") end: String
        ): Observable<AdStatsResponse>
}
