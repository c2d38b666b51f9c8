package com.belvibex.messaging.profile.buyer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BuyersProfile(
    val activities: Activities? = null,
    val favouriteAds: List<Advert>? = null,
    val tradeInAds: List<Advert>? = null,
) : Parcelable {

    enum class SurveyButton {
        YES, NO
    }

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
