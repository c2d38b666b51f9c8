package com.belvibex.verticals.base.logic.contracts

import com.belviria.infrastructure.net.atlas.responses.Adding
import com.belvibex.verticals.base.data.listing.AdListWithNoResult
import com.belvibex.verticals.base.data.net.responses.AdActivateResponse
import com.belvibex.verticals.base.data.net.responses.BaseResponse
import com.belvibex.verticals.base.data.net.responses.MyAdsListResponse
import com.belvibex.verticals.base.data.net.responses.PhoneNumberResponse
import com.belvibex.verticals.base.data.net.responses.dealer.Dealer
import com.belvibex.verticals.cars.myaccount.compareMarket.api.PriceRegressionData
import com.belvibex.verticals.cars.myaccount.compareMarket.api.Response
import com.belvibex.verticals.cars.myaccount.ranking.api.RankingResponse
import com.belvibex.verticals.cars.stats.common.StatsResponse
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The legacy REST endpoints that answer as RxJava 2 observables, relative to the API address of
 * [com.belvibex.verticals.base.logic.Connection]. Addresses given whole (@Url) come from earlier
 * answers (next page, form of an ad).
 */
interface CarsRx2Services {

    @GET("ads/")
    fun getAds(@QueryMap params: Map<String, String>?): Observable<AdListWithNoResult>

    @GET
    fun getNextAdsWithResult(@Url nextPageUrl: String): Observable<AdListWithNoResult>

    /**
     * The posting form of a new ad in a category.
     */
    @GET
    fun getAddingData(@Url url: String): Observable<Adding>

    /**
     * The posting form filled with an existing ad, for editing.
     */
    @GET
    fun getAddingDataFromUrl(@Url url: String): Observable<Adding>

    /**
     * The posting form filled with a copy of the given ad.
     */
    @GET("account/ad/{adId}/duplicate/")
    fun getAddingDataDuplicate(@Path("adId") adId: String): Observable<Adding>

    @GET("account/ads/{type}/")
    fun getMyAdsList(@Path("type") type: String, @Query("page") page: Int): Observable<MyAdsListResponse>

    @GET("account/ads/ranking/")
    fun getAdsRanking(@Query("ad_ids[]") adIds: List<String>, @Query("sort") sort: String?): Observable<RankingResponse>

    /**
     * Like [getAdsRanking], and keeps the sort as the account's choice.
     */
    @FormUrlEncoded
    @POST("account/ads/ranking/")
    fun getAndSetAdsRanking(@Query("ad_ids[]") adIds: List<String>, @retrofit2.http.Field("sort") sort: String?): Observable<RankingResponse>

    @POST("account/ad/{adId}/refresh/")
    fun refreshAd(@Path("adId") adId: String): Observable<BaseResponse>

    @POST("account/ad/{adId}/remove/")
    fun removeAd(@Path("adId") adId: String): Observable<BaseResponse>

    @POST("account/ad/{adId}/confirm/")
    fun confirmAd(@Path("adId") adId: String): Observable<BaseResponse>

    @POST("account/ad/{adId}/activate/")
    fun activateAd(@Path("adId") adId: String): Observable<AdActivateResponse>

    @GET("account/ad/{adId}/price-regression/")
    fun calculatePriceRegression(@Path("adId") adId: String): Observable<Response<PriceRegressionData>>

    @GET("account/statistics/calls/")
    fun getAccountStats(
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("dealer_id") dealerId: String?,
        @Query("real_number") realNumber: String?
    ): Observable<StatsResponse>

    @GET("dealer/{userId}/")
    fun getDealerInfo(@Path("userId") userId: Int): Observable<Dealer>

    @GET("account/stands/")
    fun getDealerStands(): Observable<List<Dealer.Stand>>

    @GET("account/stands/{standId}/phones/")
    fun getPhonesForStand(@Path("standId") standId: String): Observable<PhoneNumberResponse>

    /**
     * The user's rating of the app and what they wrote about it.
     */
    @FormUrlEncoded
    @POST("feedback/")
    fun provideFeedbackRating(@FieldMap feedback: Map<String, String>): Call<ResponseBody>
}
