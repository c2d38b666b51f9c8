package com.belvibex.verticals.base.logic.contracts

import com.belvibex.verticals.base.data.AdsTotal
import com.belvibex.verticals.base.data.net.responses.CountersLegacyResponse
import com.belvibex.verticals.base.data.net.responses.CountersResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The legacy REST endpoints as plain Retrofit calls, run synchronously by [com.belvibex.verticals.base.logic.CarsNetworkFacade].
 */
interface CarsServices {

    /**
     * One batch of ad statistics: eventGroup, eventType and the comma-joined itemIds.
     */
    @FormUrlEncoded
    @POST("statistics/")
    fun sendStats(@FieldMap stats: Map<String, String>): Call<ResponseBody>

    @Streaming
    @GET
    fun download(@Url url: String): Call<ResponseBody>

    @GET("ads/total/")
    fun getAdsTotal(@QueryMap params: Map<String, String>): Call<AdsTotal>

    @GET("account/counters/")
    fun getCounters(): Call<CountersResponse>

    /**
     * The counters with the user's details (login, id, dealer, e-mail, posting and call tracking).
     */
    @GET("account/counters/legacy/")
    fun getCountersLegacy(): Call<CountersLegacyResponse>
}
