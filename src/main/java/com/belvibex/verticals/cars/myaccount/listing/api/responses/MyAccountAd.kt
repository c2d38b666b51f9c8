/*
 * Models one of the user's own ads as the account listing API returns it. Jackson maps the JSON
 * keys onto constructor properties, and every property has a default, so a missing key leaves a
 * zero, empty or null value. The class is Parcelable through @Parcelize. An ad's identity is its
 * id alone: equals and hashCode use only id, while DIFF_CALLBACK checks identity by id and content
 * by every property. The price helpers place adPrice against the optional recommended range.
 */
package com.belvibex.verticals.cars.myaccount.listing.api.responses

import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.fasterxml.jackson.annotation.JsonProperty
import com.belvibex.verticals.base.data.ad.Prediction
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the parcel code from the primary constructor properties. The two answer counts
 * are var, so they can change after parsing without changing equals or hashCode.
 */
@Parcelize
data class MyAccountAd(

    @JsonProperty(value = "answersTotal")
    var totalAnswers: Int = 0,

    @JsonProperty(value = "answersUnreaded")
    var unreadedAnswers: Int = 0,

    @JsonProperty(value = "views")
    val views: Int = 0,

    @JsonProperty(value = "phone_views")
    val phoneViews: Int = 0,

    @JsonProperty(value = "ad_observed")
    val adObserved: Int = 0,

    @JsonProperty("id")
    val id: String = "",

    @JsonProperty("title")
    val title: String = "",

    @JsonProperty("photo")
    val photoUri: String = "",

    @JsonProperty("promoted_to")
    val promotedTo: String = "",

    @JsonProperty("price")
    val price: String = "",

    @JsonProperty("valid_to")
    val validTo: String = "",

    @JsonProperty("valid_from")
    val validFrom: String = "",

    @JsonProperty("edit_url")
    val editUrl: String = "",

    @JsonProperty("preview_url")
    val previewUrl: String = "",

    @JsonProperty("ownerActions")
    val actionDetails: List<AdActions> = emptyList(),

    @JsonProperty("duplicate")
    val duplicateOption: AdActions? = null,

    @JsonProperty("moderated_reason")
    val moderationReason: ModeratedReason? = null,


    @JsonProperty("status")
    val status: String = "",

    @JsonProperty("status_label")
    val statusLabel: String = "",

    @JsonProperty("status_type")
    val statusType: String = "",

    @JsonProperty("is_ad_promoted")
    val isPromoted: Boolean = false,

    @JsonProperty("highlighted")
    val highlighted: Boolean = false,

    @JsonProperty("ad_price")
    val adPrice: Float = 0.0f,

    @JsonProperty("price_prediction")
    val prediction: Prediction? = null,

    @JsonProperty("recommended_price_ranges")
    val priceRange: PriceRange? = null,

    @JsonProperty("might_have_price_regression_by_mileage")
    val hasPriceRegression: Boolean? = false,

    @JsonProperty("edit_url_webview")
    val editUrlWebView: String? = ""
) : Parcelable {

    // Uses only id, to match equals. Two ads with the same id but different titles count as one
    // entry in a set or map.
    override fun hashCode(): Int {
        return id.hashCode()
    }

    // The class check turns away null and every other type before the cast, so the cast below
    // cannot fail.
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (null == other || MyAccountAd::class.java != other.javaClass) {
            false
        } else {
            val ad = other as MyAccountAd
            id == ad.id
        }
    }

    // Only the exact lowercase "active" counts. The empty default statusType gives false.
    fun isActive(): Boolean {
        return statusType == "active"
    }

    fun hasGoodPrice(): Boolean {
        // Both bounds are inclusive. With a range of 10000 to 12000, an adPrice of 12000 is good
        // and 12000.5 is above. hasPriceRange() runs first, so && stops before !! when the range
        // is null. priceRange is a val, which lets the second bound be read without !!.
        return hasPriceRange() && adPrice >= priceRange!!.lowerBound && adPrice <= priceRange.upperBound
    }

    fun hasAboveAveragePrice(): Boolean {
        // The comparison is strict, so a price equal to upperBound counts as good, not above. When
        // there is no range, all three helpers return false.
        return hasPriceRange() && adPrice > priceRange!!.upperBound
    }

    fun hasBelowAveragePrice(): Boolean {
        return hasPriceRange() && adPrice < priceRange!!.lowerBound
    }

    fun hasPriceRange(): Boolean {
        return priceRange != null
    }
}

/**
 * My ads are the same item when their ids match, and unchanged when all their data matches.
 */
val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MyAccountAd>() {
    // Matches equals, so DiffUtil treats ads with the same id as the same row.
    override fun areItemsTheSame(oldItem: MyAccountAd, newItem: MyAccountAd): Boolean = oldItem.id == newItem.id

    // Unlike equals, this compares every property, so a change to any field, such as views, makes
    // DiffUtil rebind that row. Nested values use their own equals.
    override fun areContentsTheSame(oldItem: MyAccountAd, newItem: MyAccountAd): Boolean =
        oldItem.totalAnswers == newItem.totalAnswers && oldItem.unreadedAnswers == newItem.unreadedAnswers &&
            oldItem.views == newItem.views && oldItem.phoneViews == newItem.phoneViews &&
            oldItem.adObserved == newItem.adObserved && oldItem.id == newItem.id && oldItem.title == newItem.title &&
            oldItem.photoUri == newItem.photoUri && oldItem.promotedTo == newItem.promotedTo &&
            oldItem.price == newItem.price && oldItem.validTo == newItem.validTo &&
            oldItem.validFrom == newItem.validFrom && oldItem.editUrl == newItem.editUrl &&
            oldItem.previewUrl == newItem.previewUrl && oldItem.actionDetails == newItem.actionDetails &&
            oldItem.duplicateOption == newItem.duplicateOption && oldItem.moderationReason == newItem.moderationReason &&
            oldItem.status == newItem.status && oldItem.statusLabel == newItem.statusLabel &&
            oldItem.statusType == newItem.statusType && oldItem.isPromoted == newItem.isPromoted &&
            oldItem.highlighted == newItem.highlighted && oldItem.adPrice == newItem.adPrice &&
            oldItem.prediction == newItem.prediction && oldItem.priceRange == newItem.priceRange &&
            oldItem.hasPriceRegression == newItem.hasPriceRegression && oldItem.editUrlWebView == newItem.editUrlWebView
}
