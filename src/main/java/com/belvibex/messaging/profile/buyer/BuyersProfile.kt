/*
 * Parcelable profile of a buyer in one conversation. It holds the buyer's details, activity
 * counts, favourite and trade-in adverts, the advert id and the category, each with a default.
 */
package com.belvibex.messaging.profile.buyer

import android.os.Parcelable
import com.belvibex.messaging.category.Category
import kotlinx.parcelize.Parcelize

/**
 * With no arguments every part is null and adId is empty, so an empty profile can be built.
 */
@Parcelize
data class BuyersProfile(
    val activities: Activities? = null,
    val favouriteAds: List<Advert>? = null,
    val tradeInAds: List<Advert>? = null,
    val buyer: Buyer? = null,
    val adId: String = "",
    val category: Category? = null,
) : Parcelable {

    /**
     * The buyer as the conversation's participant shows them.
     */
    @Parcelize
    data class Buyer(
        val id: String,
        val numericId: String,
        val name: String,
        val email: String?,
        val phone: String?,
        val city: String?,
        val region: String?,
        val registeredAt: String?,
    ) : Parcelable

    /**
     * The survey answer that BuyersProfileRepository stores and reads per conversation.
     */
    enum class SurveyButton {
        YES, NO
    }

    /**
     * The counts are Long values, and the flag records a visit to the business site.
     */
    @Parcelize
    data class Activities(
        val hasVisitedBusinessSite: Boolean,
        val messagesSent: Long,
        val advertsAddedToFavorites: Long,
    ) : Parcelable

    @Parcelize
    data class Advert(
        val id: String,
        val title: String,
        val imageUrl: String?,
        val price: Price?,
    ) : Parcelable

    @Parcelize
    data class Price(
        val label: String,
    ) : Parcelable
}
