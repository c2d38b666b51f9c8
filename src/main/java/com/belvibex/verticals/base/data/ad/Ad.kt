/*
 * Holds one listing as Jackson maps it from JSON, using the @JsonProperty names, and makes it
 * Parcelable so it can be passed between Android components. Every value except id, title, userId
 * and numericUserId has a default, so partial payloads still build. A few properties declared in
 * the class body hold screen state rather than listing data. adType is worked out on each read
 * from isPromoted and highlighted unless explicitAdType is set. The photo helpers pick an image
 * size and read URLs from the PhotoSet, falling back to an empty list.
 */
package com.belvibex.verticals.base.data.ad

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.belvibex.verticals.base.data.PhotoSet
import com.belvibex.verticals.base.data.PhotoSize
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Ad(
    @JsonProperty("id") var id: String,
    @JsonProperty("url") var url: String? = null,
    @JsonProperty("hasDealerPackageMapFeature") var hasDealerPackageMapFeature: Boolean? = false,
    @JsonProperty("preview_url") var previewUrl: String? = null,
    @JsonProperty("brand_program_small_logo") var brandLogo: String? = null,
    @JsonProperty("title") var title: String,
    @JsonProperty("created") var created: String? = null,
    @JsonProperty("age") var age: String? = null,
    @JsonProperty("description") var description: String? = null,
    @JsonProperty("highlighted") var highlighted: Boolean? = false,
    @JsonProperty("urgent") var urgent: Boolean? = false,
    @JsonProperty("topAd") var topAd: Boolean? = false,
    @JsonProperty("category_id") var categoryId: String? = null,
    @JsonProperty("params") var params: List<Array<String>> = ArrayList(),
    @JsonProperty("subtitle") var subtitle: List<String>? = null,
    @JsonProperty("business") var isCompany: Boolean? = false,
    @JsonProperty("hide_user_ads_button") var hide_user_ads_button: Boolean? = false,
    @JsonProperty("dealer_logo_in_results") var dealerLogoInResults: Boolean? = false,
    @JsonProperty("dealer_logo_in_ad_page") var dealerLogoInAdPage: Boolean? = false,
    @JsonProperty("dealer_logo") var dealerLogo: String? = null,
    @JsonProperty("stand_id") var standId: String? = null,
    @JsonProperty("is_promoted") var isPromoted: Boolean? = false,
    @JsonProperty("dealer_info") var dealerInfo: DealerInfo? = null,
    @JsonProperty("fuel_type") var fuelType: FuelType? = null,
    @JsonProperty("header") var header: String? = null,
    @JsonProperty("header_type") var headerType: String? = null,
    @JsonProperty("has_phone") var hasPhone: Boolean? = false,
    @JsonProperty("has_email") var hasEmail: Boolean? = false,
    @JsonProperty("listing_params") var listingParams: List<Array<String>>? = null,
    @JsonProperty("map_zoom") val mapZoom: Int? = null,
    @JsonProperty("map_lat") val mapLat: Float? = null,
    @JsonProperty("map_lon") val mapLon: Float? = null,
    @JsonProperty("map_radius") val mapRadius: Float? = null,
    @JsonProperty("map_show_detailed") var mapShowDetailed: Boolean? = false,
    @JsonProperty("city_label") var city: String? = null,
    @JsonProperty("person") var person: String? = null,
    @JsonProperty("user_label") var username: String? = null,
    @JsonProperty("user_ads_id") var user_ads_id: String? = null,
    @JsonProperty("user_ads_url") var useradsurl: String? = null,
    @JsonProperty("list_label") var label: String? = null,
    @JsonProperty("net_price") var netPrice: String? = null,
    @JsonProperty("list_label_ad") var labelAd: String? = null,
    @JsonProperty("list_label_small") var labelSmall: String? = null,
    @JsonProperty("photos") var photos: PhotoSet? = PhotoSet(),
    @JsonProperty("features") var features: List<String>? = ArrayList(),
    @JsonProperty("user_id") var userId: String,
    @JsonProperty("numeric_user_id") var numericUserId: String,
    @JsonProperty("separator") var separator: String? = null,
    @JsonProperty("partner_offer_url") val partnerOfferUrl: String? = null,
    @JsonProperty("external_partner_code") var externalPartnerCode: String? = null,
    @JsonProperty("external_contact_url") var externalContactUrl: String? = null,
    @JsonProperty("apply_btn_label") var apply_btn_label: String? = null,
    @JsonProperty("apply_url") var apply_url: String? = null,
    @JsonProperty("new_used") var itemCondition: String? = null,
    @JsonProperty("region_id") var regionId: String? = "",
    @JsonProperty("region_name") var regionName: String? = "",
    @JsonProperty("city_id") var cityId: String? = "",
    @JsonProperty("city_name") var cityName: String? = "",
    @JsonProperty("district_id") var districtId: String? = "",
    @JsonProperty("district_name") var districtName: String? = "",
    @JsonProperty("ad_features") var adFeatures: List<String>? = null,
    @JsonProperty("ad_packages") var adPackages: String? = "",
    @JsonProperty("price_prediction") var pricePrediction: Prediction? = null,
    @JsonProperty("currency") var currency: String? = null,
    @JsonProperty("status") var status: String? = null,
    @JsonProperty("badges") var adBadges: Badges? = Badges(),
    @JsonProperty("serviceOptions") var adServiceOptions: List<SellerServicesOptions>? = emptyList(),
    @JsonProperty("brand_program_id") var brandProgramId: String? = null,
    val isAdvertismentSlot: Boolean = false,
    val adContainers: List<String> = emptyList(),
    val isFeaturedDealerSlot: Boolean = false,
    val featuredDealer: FeaturedDealerUIModel? = null
) : Parcelable {

    // State kept outside the primary constructor
    @IgnoredOnParcel
    var galleryPosition: Int = 0

    // Like galleryPosition, this lives in the class body, so it is not parceled. An Ad restored
    // from a Parcel starts at 0 and false again, and so does explicitAdType.
    @IgnoredOnParcel
    var isObserved: Boolean = false

    // Explicit ad type; when unset the type is derived from the remote fields
    private var explicitAdType: AdType? = null

    /**
     * Returns the ad type, determined from isPromoted and highlighted fields.
     */
    @IgnoredOnParcel
    val adType: AdType
        get() = explicitAdType ?: determineAdType()

    /**
     * Determines the ad type from remote fields.
     */
    private fun determineAdType(): AdType {
        // isPromoted is checked before highlighted, so promotion decides the main branch. Both are
        // nullable and compared with true, so null counts as false.
        return when {
            // For example, isPromoted = true with highlighted = null gives Promoted, while
            // isPromoted = null with highlighted = true falls through to NormalWithHighlight.
            isPromoted == true -> {
                // Promoted and highlighted together give the combined type, so it is never
                // reported as plain highlighted.
                if (highlighted == true) AdType.PromotedWithHighlight else AdType.Promoted
            }
            // This is reached only when isPromoted is not true.
            highlighted == true -> AdType.NormalWithHighlight
            else -> AdType.Normal
        }
    }

    // region Factory Methods

    companion object {

        /**
         * This builds a minimal Ad when only id, url and title are known. The two required user
         * ids are filled with empty strings. Every other value takes its default, so photos is an
         * empty PhotoSet and adType resolves to Normal, because isPromoted and highlighted default
         * to false.
         */
        fun create(id: String, url: String, title: String): Ad {
            // Named arguments are needed here because the required parameters are spread among
            // many defaulted ones.
            return Ad(id = id,
                      url = url,
                      title = title,
                      userId = "",
                      numericUserId = "")
        }
    }
    // endregion

    // region Utilities

    fun getPhotosListFromAd(): List<String> = getPhotosListFromAd(PhotoSize.NORMAL)

    // This uses PhotoSize.SMALL, the same size as getSmallPhotosListFromAd, so both return the
    // same URLs.
    fun getPromotedPhotosListFromAd(): List<String> = getPhotosListFromAd(PhotoSize.SMALL)

    fun getSmallPhotosListFromAd(): List<String> = getPhotosListFromAd(PhotoSize.SMALL)

    // A null dealerInfo makes the left side null, and null == 1 is false. The result is true only
    // when dealerInfo is present and isCallTrackingUser equals 1.
    fun isFromCallTrackingUser() = dealerInfo?.isCallTrackingUser == 1

    // This is shared by the three public photo getters, which differ only in the size they pass
    // in.
    private fun getPhotosListFromAd(size: PhotoSize): List<String> {
        // Both a null photos value and a null result from getPhotoUrlList end as an empty list, so
        // callers never receive null.
        val photos = photos ?: return ArrayList()
        return photos.getPhotoUrlList(size) ?: emptyList()
    }

}
