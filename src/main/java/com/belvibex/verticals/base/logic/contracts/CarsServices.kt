package com.belvibex.verticals.base.logic.contracts

import com.belvibex.infrastructure.locations.service.api.CitiesResponse
import com.belvibex.infrastructure.search.services.SearchForTotalsApi
import com.belvibex.verticals.base.data.AdsTotal
import com.belvibex.verticals.base.data.Attachment
import com.belvibex.verticals.base.data.net.responses.NewAdvertPhotoUploadResponse
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.data.listing.AdListWithNoResult
import com.belvibex.verticals.base.data.net.responses.AdActivateResponse
import com.belvibex.verticals.base.data.net.responses.AddAdResponse
import com.belvibex.verticals.base.data.net.responses.BaseResponse
import com.belvibex.verticals.base.data.net.responses.CountersLegacyResponse
import com.belvibex.verticals.base.data.net.responses.CountersResponse
import com.belvibex.verticals.base.data.net.responses.DeactivateAdResponse
import com.belvibex.verticals.base.data.net.responses.ManageViaEmailResponse
import com.belvibex.verticals.base.data.net.responses.ObservedAdsResponse
import com.belvibex.verticals.base.data.net.responses.PreviewAdResponse
import com.belvibex.verticals.base.data.net.responses.QuoteResponse
import com.belvibex.verticals.base.data.net.responses.RemindPasswordResponse
import com.belvibex.verticals.base.data.net.responses.TerminationAdReason
import com.belvibex.verticals.base.data.net.responses.myaccount.MyAdDetailsResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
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

    /**
     * The next page of a listing, at the address the previous page gave: the page itself or, from
     * the search results, the page in `search_result` (as the results list reads it).
     */
    @GET
    fun getNextAds(@Url nextPageUrl: String): Call<NextAdsPage>

    @GET("ads/{adId}/")
    fun getAd(@retrofit2.http.Path("adId") adId: String): Call<Ad>

    /** The ads like this one that its page offers below it, with their label. */
    @GET("ads/{adId}/similar/")
    fun getSimilarAds(@retrofit2.http.Path("adId") adId: String): Call<com.belvibex.verticals.base.data.SimilarAds>

    @GET
    fun getAdFromUrl(@Url adUrl: String): Call<Ad>

    @GET("ads/total/")
    fun getAdsTotal(@QueryMap params: Map<String, String>): Call<AdsTotal>

    /**
     * The ad count of a search and whether the user observes it.
     */
    @GET("ajax/ad-item/total/?json=1")
    fun getSearchTotals(@QueryMap params: Map<String, String>): Call<SearchForTotalsApi.ResponseBody>

    @GET("account/counters/")
    fun getCounters(): Call<CountersResponse>

    /**
     * The counters with the user's details (login, id, dealer, e-mail, posting and call tracking).
     */
    @GET("account/counters/legacy/")
    fun getCountersLegacy(): Call<CountersLegacyResponse>

    /**
     * The ids of the ads the user observes and how many ads and searches the user observes.
     */
    @GET("account/observed/")
    fun getObservedAds(): Call<ObservedAdsResponse>

    /**
     * Ends one of the user's ads, giving the reason.
     */
    @FormUrlEncoded
    @POST("account/ads/{adId}/deactivate/")
    fun deactivateAd(@Path("adId") adId: String, @Field("reason_id") reasonId: Int): Call<DeactivateAdResponse>

    /**
     * Saves a search (its parameters) for the user.
     */
    @FormUrlEncoded
    @POST("account/observed/searches/")
    fun addObservedSearch(@FieldMap params: Map<String, String>): Call<BaseResponse>

    @DELETE("account/observed/searches/{id}/")
    fun removeObservedSearch(@Path("id") id: String): Call<BaseResponse>

    /**
     * Removes the saved search that has these parameters.
     */
    @DELETE("account/observed/searches/")
    fun removeObservedSearchByParams(@QueryMap params: Map<String, String>): Call<BaseResponse>

    /**
     * Turns a saved search's alert on (1) or off (0).
     */
    @FormUrlEncoded
    @POST("account/observed/searches/{id}/alarm/")
    fun changeSearchAlarm(@Path("id") id: String, @Field("alarm") alarm: Int): Call<BaseResponse>

    /**
     * The promoted ads the home page shows for the search parameters.
     */
    @GET("ads/promoted/")
    fun getPromotedAdsForHomepage(@QueryMap params: Map<String, String>): Call<AdListWithNoResult>

    /**
     * The price quote for a make, model and mileage range ("filters[param_…]" parameters).
     */
    @GET("quotes/")
    fun getQuote(@QueryMap params: Map<String, String>): Call<QuoteResponse>

    /**
     * The cities of a region, with the region itself.
     */
    @GET("cities/")
    fun getCities(@Query("region_id") regionId: String): Call<CitiesResponse>

    /**
     * One file attached to a message (the "file" part); files sent with the same riak_key form one
     * set, and an empty key starts a new set.
     */
    @Multipart
    @POST("account/attachments/")
    fun uploadAttachment(@Part("riak_key") riakKey: RequestBody, @Part file: MultipartBody.Part): Call<Attachment>

    /**
     * One photo of an ad being posted (the "file" part), added to the photo set riak_key (an empty key starts one).
     */
    @Multipart
    @POST("account/photos/")
    fun uploadPhoto(@Query("riak_key") riakKey: String?, @Query("slot") slot: String?, @Query("ad_id") adId: String?,
                    @Query("category") categoryId: String?, @Part file: MultipartBody.Part): Call<NewAdvertPhotoUploadResponse>

    @DELETE("account/attachments/{riakKey}/{slot}/")
    fun deleteAttachment(@Path("riakKey") riakKey: String, @Path("slot") slot: Int): Call<Attachment>

    /**
     * One of the user's ads with its status and the actions its owner may take.
     */
    @GET("account/ad/{adId}/")
    fun getMyAdDetails(@Path("adId") adId: String): Call<MyAdDetailsResponse>

    /**
     * The reasons the user can give for ending an ad.
     */
    @GET("account/ads/deactivate/reasons/")
    fun getDeactivateAdReasons(@Query("alog") alog: String?): Call<List<TerminationAdReason>>

    @POST("account/ad/{adId}/refresh/")
    fun refreshAd(@Path("adId") adId: String): Call<BaseResponse>

    @POST("account/ad/{adId}/remove/")
    fun removeAd(@Path("adId") adId: String): Call<BaseResponse>

    @POST("account/ad/{adId}/confirm/")
    fun confirmAd(@Path("adId") adId: String): Call<BaseResponse>

    @POST("account/ad/{adId}/activate/")
    fun activateAd(@Path("adId") adId: String): Call<AdActivateResponse>

    /**
     * The remind-password form: the account's e-mail and the new password twice; the answer holds
     * the form errors, none once the confirmation e-mail was sent.
     */
    @FormUrlEncoded
    @POST("account/password/remind/")
    fun remindPassword(@Field("email") email: String?, @Field("password") password: String?,
                       @Field("password2") passwordRetype: String?): Call<RemindPasswordResponse>

    /**
     * Sends the link for managing the ads of this e-mail without signing in.
     */
    @FormUrlEncoded
    @POST("account/manage-via-email/")
    fun manageViaEmail(@Field("email") email: String?): Call<ManageViaEmailResponse>

    /**
     * The legacy posting form: add an ad, edit one at its edit address, or preview it; the fields
     * go under their posting keys.
     */
    @FormUrlEncoded
    @POST("account/ads/add/")
    fun addAd(@FieldMap fields: Map<String, String>): Call<AddAdResponse>

    @FormUrlEncoded
    @POST
    fun editAd(@Url editUrl: String, @FieldMap fields: Map<String, String>): Call<AddAdResponse>

    @FormUrlEncoded
    @POST("account/ads/preview/")
    fun previewAd(@FieldMap fields: Map<String, String>): Call<PreviewAdResponse>

    /**
     * Uploaded photos of an ad's photo set (riak key): turn one by degrees, remove one slot, or
     * keep only the given slots (comma separated).
     */
    @FormUrlEncoded
    @POST("account/photos/rotate/")
    fun rotatePhoto(@Field("slot") slot: Int, @Field("riak_key") riakKey: String?, @Field("rotation") rotation: Int,
                    @Field("ad_id") adId: String?): Call<BaseResponse>

    @FormUrlEncoded
    @POST("account/photos/remove/")
    fun removePhoto(@Field("slot") slot: String?, @Field("riak_key") riakKey: String?, @Field("ad_id") adId: String?): Call<BaseResponse>

    @FormUrlEncoded
    @POST("account/photos/keep/")
    fun keepPhotos(@Field("slots") slots: String, @Field("riak_key") riakKey: String?, @Field("ad_id") adId: String?): Call<BaseResponse>
}

/** A next page as [CarsServices.getNextAds] reads it: the search results' page is [searchResult]. */
class NextAdsPage : AdListWithNoResult() {
    @field:com.fasterxml.jackson.annotation.JsonProperty("search_result")
    var searchResult: AdListWithNoResult? = null
}
