package com.belvibex.verticals.base.logic

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.belvibex.infrastructure.locations.service.api.CitiesResponse
import com.belvibex.verticals.base.data.AdsTotal
import com.belvibex.verticals.base.data.Attachment
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.data.category.SuggestedCategory
import com.belvibex.verticals.base.data.listing.AdListWithNoResult
import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.base.data.net.requests.NewAdvertPhotoUploadRequest
import com.belvibex.verticals.base.data.net.requests.RemoveUploadedPhotoRequest
import com.belvibex.verticals.base.data.net.responses.NewAdvertPhotoUploadResponse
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
import com.belvibex.verticals.base.logic.contracts.CarsServices
import com.belvibex.verticals.base.rx.RxBus
import com.belvibex.verticals.base.rx.events.FavouritesCountUpdateEvent
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Response
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject

/**
 * The legacy REST calls. Calls that take a [Callback] run in the background and answer on the main
 * thread (null on failure); the others are synchronous, so callers run them off the main thread.
 */
class CarsNetworkFacade @Inject constructor(
    private val carsServices: CarsServices,
    // Gives the type of the files picked to attach (content Uris); only uploadAttachment uses it.
    private val context: Context? = null,
) {

    /**
     * Delivers the result of a call made in the background.
     */
    fun interface Callback<T> {
        fun onResult(result: T?)
    }

    /**
     * True when the server took the statistics.
     */
    fun sendStats(stats: Map<String, String>): Boolean =
        carsServices.sendStats(stats).execute().isSuccessful

    /**
     * The body of the file at the given address; the caller closes the stream.
     */
    @Throws(IOException::class)
    fun getByteStream(url: String): InputStream {
        val response = carsServices.download(url).execute()
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            throw IOException("Download failed with HTTP ${response.code()}: $url")
        }
        return body.byteStream()
    }

    @Throws(IOException::class)
    fun downloadFile(url: String): InputStream = getByteStream(url)

    /**
     * The counters with the signed-in user's details.
     */
    @get:Throws(IOException::class)
    val countersLegacy: CountersLegacyResponse
        get() = carsServices.getCountersLegacy().execute().bodyOrThrow()

    fun getCounters(callback: Callback<CountersResponse>) = carsServices.getCounters().deliverTo(callback)

    /**
     * The ids of the ads the user observes, with the observed ads and searches counts.
     */
    @get:Throws(IOException::class)
    val observedAds: ObservedAdsResponse
        get() = carsServices.getObservedAds().execute().bodyOrThrow()

    /**
     * How many ads the search parameters find.
     */
    fun getAdsTotal(params: Map<String, String>, callback: Callback<AdsTotal>) =
        carsServices.getAdsTotal(params).deliverTo(callback)

    /**
     * Whether the user observes the search with these parameters; false when the call fails.
     */
    fun checkIfSearchIsObserved(params: Map<String, String>, callback: Callback<Boolean>) =
        carsServices.getSearchTotals(params).deliverTo { callback.onResult(it?.is_observed ?: false) }

    /**
     * The next page of ads at the address the previous page gave.
     */
    fun getNextAds(nextPageUrl: String, callback: Callback<AdListWithNoResult>) =
        carsServices.getNextAds(nextPageUrl).deliverTo { callback.onResult(it?.searchResult ?: it) }

    /**
     * One ad, by its id or, when the id is empty, by its address.
     */
    fun getAd(adId: String?, adUrl: String?, callback: Callback<Ad>) =
        (if (!adId.isNullOrEmpty()) carsServices.getAd(adId) else carsServices.getAdFromUrl(adUrl.orEmpty())).deliverTo(callback)

    /** The similar ads of an ad's page; null when the call fails. */
    fun getSimilarAds(adId: String, callback: Callback<com.belvibex.verticals.base.data.SimilarAds>) =
        carsServices.getSimilarAds(adId).deliverTo(callback)

    /**
     * The price quote for the quote form's parameters; null when the call fails.
     */
    fun getQuote(params: Map<String, String>, callback: Callback<QuoteResponse>) =
        carsServices.getQuote(params).deliverTo(callback)

    /**
     * Ends the ad with this reason.
     */
    @Throws(IOException::class)
    fun deactivateAd(reasonId: Int, adId: String): DeactivateAdResponse =
        carsServices.deactivateAd(adId, reasonId).execute().bodyOrThrow()

    /**
     * Saves the search with these parameters for the user; when the server took it, the screens
     * listening on [rxBus] read the favourites counters again.
     */
    @Throws(IOException::class)
    fun addObservedSearch(rxBus: RxBus, params: Map<String, String>): BaseResponse =
        carsServices.addObservedSearch(params).execute().bodyOrThrow()
            .also { if (it.isSucceeded) rxBus.post(FavouritesCountUpdateEvent()) }

    /**
     * Removes the saved search with this id.
     */
    @Throws(IOException::class)
    fun removeObservedSearch(rxBus: RxBus, id: String) {
        carsServices.removeObservedSearch(id).execute().bodyOrThrow()
        rxBus.post(FavouritesCountUpdateEvent())
    }

    /**
     * Removes the saved search with these parameters.
     */
    @Throws(IOException::class)
    fun removeObservedSearch(rxBus: RxBus, params: Map<String, String>) {
        carsServices.removeObservedSearchByParams(params).execute().bodyOrThrow()
        rxBus.post(FavouritesCountUpdateEvent())
    }

    /**
     * Turns the alert of the saved search with this id on or off.
     */
    @Throws(IOException::class)
    fun changeSearchAlarm(id: String, notify: Boolean) {
        carsServices.changeSearchAlarm(id, if (notify) 1 else 0).execute().bodyOrThrow()
    }

    /**
     * The promoted ads for the home page and the search parameters.
     */
    @Throws(IOException::class)
    fun getPromotedAdsForHomepage(params: Map<String, String>): AdListWithNoResult =
        carsServices.getPromotedAdsForHomepage(params).execute().bodyOrThrow()

    /**
     * The cities of the region, with the region.
     */
    @Throws(IOException::class)
    fun getCities(regionId: String): CitiesResponse =
        carsServices.getCities(regionId).execute().bodyOrThrow()

    /**
     * The categories the backend suggests for a search text (from the ads total of that text).
     */
    @Throws(IOException::class)
    fun getCategorySuggestions(q: String): List<SuggestedCategory> =
        carsServices.getAdsTotal(mapOf("q" to q)).execute().bodyOrThrow().noResult?.categorySuggestions.orEmpty()

    /**
     * Sends these bytes of the file behind the Uri (whose type they are sent with) under this name; an empty key
     * starts a new set of attachments, whose key the answer carries.
     */
    @Throws(IOException::class)
    fun uploadAttachment(riakKey: String, fileName: String, fileUri: Uri, bytes: ByteArray): Attachment {
        val resolver = context!!.contentResolver
        val file = MultipartBody.Part.createFormData("file", fileName, bytes.toRequestBody(resolver.getType(fileUri)?.toMediaTypeOrNull()))
        return carsServices.uploadAttachment(riakKey.toRequestBody(MultipartBody.FORM), file).execute().bodyOrThrow()
    }

    /**
     * Sends the photo file at the request's path to its ad's photo set; the answer carries the set's key and the
     * photo's slot and links. A file that is not there throws FileNotFoundException. Progress is told when it is sent.
     */
    @Throws(IOException::class)
    fun uploadPhotoToNewAd(request: NewAdvertPhotoUploadRequest, progress: ((Double) -> Unit)?): NewAdvertPhotoUploadResponse {
        val photo = java.io.File(request.imagePath.orEmpty()).takeIf { it.isFile } ?: throw FileNotFoundException(request.imagePath)
        val file = MultipartBody.Part.createFormData("file", photo.name, photo.asRequestBody("image/jpeg".toMediaTypeOrNull()))
        return carsServices.uploadPhoto(request.riakKey, request.slot, request.adId, request.categoryId, file).execute().bodyOrThrow()
            .also { progress?.invoke(1.0) }
    }

    /**
     * Removes the attachment in this slot of the set with this key.
     */
    @Throws(IOException::class)
    fun deleteAttachment(riakKey: String, slot: Int): Attachment =
        carsServices.deleteAttachment(riakKey, slot).execute().bodyOrThrow()

    /**
     * One of the user's ads with the actions its owner may take.
     */
    @Throws(IOException::class)
    fun getMyAdDetails(adId: String): MyAdDetailsResponse =
        carsServices.getMyAdDetails(adId).execute().bodyOrThrow()

    /**
     * The reasons the user can give for ending an ad.
     */
    @Throws(IOException::class)
    fun getDeactivateAdReasons(alog: String?): List<TerminationAdReason> =
        carsServices.getDeactivateAdReasons(alog).execute().bodyOrThrow()

    @Throws(IOException::class)
    fun refreshAd(adId: String): BaseResponse = carsServices.refreshAd(adId).execute().bodyOrThrow()

    @Throws(IOException::class)
    fun removeAd(adId: String): BaseResponse = carsServices.removeAd(adId).execute().bodyOrThrow()

    @Throws(IOException::class)
    fun confirmAd(adId: String): BaseResponse = carsServices.confirmAd(adId).execute().bodyOrThrow()

    @Throws(IOException::class)
    fun activateAd(adId: String): AdActivateResponse = carsServices.activateAd(adId).execute().bodyOrThrow()

    /**
     * Asks for the e-mail that confirms a new password for the account of this e-mail.
     */
    @Throws(IOException::class)
    fun remindPassword(email: String?, password: String?, passwordRetype: String?): RemindPasswordResponse =
        carsServices.remindPassword(email, password, passwordRetype).execute().bodyOrThrow()

    /**
     * Asks for the e-mail with the link that manages the ads of this e-mail without signing in.
     */
    @Throws(IOException::class)
    fun manageViaEmail(email: String?): ManageViaEmailResponse =
        carsServices.manageViaEmail(email).execute().bodyOrThrow()

    /**
     * Adds an ad with the posting form's values (fields without a value are left out).
     */
    @Throws(IOException::class)
    fun addAd(values: Map<String, ParameterField>): AddAdResponse =
        carsServices.addAd(values.postFields()).execute().bodyOrThrow()

    @Throws(IOException::class)
    fun editAd(editUrl: String, values: Map<String, ParameterField>): AddAdResponse =
        carsServices.editAd(editUrl, values.postFields()).execute().bodyOrThrow()

    @Throws(IOException::class)
    fun previewAd(values: Map<String, ParameterField>): PreviewAdResponse =
        carsServices.previewAd(values.postFields()).execute().bodyOrThrow()

    /**
     * Turns the uploaded photo in this slot of the photo set by the given degrees.
     */
    @Throws(IOException::class)
    fun rotatePhoto(slot: Int, riakKey: String?, rotation: Int, adId: String?): BaseResponse =
        carsServices.rotatePhoto(slot, riakKey, rotation, adId).execute().bodyOrThrow()

    /**
     * Keeps only the photos in these slots (comma separated) of the photo set; the others are removed.
     */
    @Throws(IOException::class)
    fun removePhotos(keptSlots: String, riakKey: String?, adId: String?): BaseResponse =
        carsServices.keepPhotos(keptSlots, riakKey, adId).execute().bodyOrThrow()

    /**
     * Removes one uploaded photo.
     */
    @Throws(IOException::class)
    fun execute(request: RemoveUploadedPhotoRequest): BaseResponse =
        carsServices.removePhoto(request.slot, request.riakKey, request.adId).execute().bodyOrThrow()

    private fun Map<String, ParameterField>.postFields(): Map<String, String> =
        entries.mapNotNull { (key, field) -> field.value?.let { key to it } }.toMap()

    private fun <T> Call<T>.deliverTo(callback: Callback<T>) {
        // Retrofit answers on its own threads where it does not detect Android's main thread, so
        // the answer is posted to the main thread here.
        val mainThread = Handler(Looper.getMainLooper())
        enqueue(object : retrofit2.Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val result = if (response.isSuccessful) response.body() else null
                mainThread.post { callback.onResult(result) }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                mainThread.post { callback.onResult(null) }
            }
        })
    }

    private fun <T> Response<T>.bodyOrThrow(): T {
        val body = body()
        if (!isSuccessful || body == null) {
            throw IOException("HTTP ${code()}")
        }
        return body
    }
}
