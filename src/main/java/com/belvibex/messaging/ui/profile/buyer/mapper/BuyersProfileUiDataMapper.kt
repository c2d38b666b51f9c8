/*
 * Builds the buyer profile screen's data from a loaded profile in one pass and keeps no state.
 * Whether insights are present decides both the upgrade call-to-action and the insights mode.
 * Every optional buyer field falls back to an empty string or null, so a missing buyer still gives
 * a complete object. Banners, the top label and recent searches are always set to their absent
 * values here.
 */
package com.belvibex.messaging.ui.profile.buyer.mapper

import android.content.Context
import com.belvibex.messaging.profile.buyer.BuyersProfile
import com.belvibex.messaging.ui.profile.buyer.BuyersProfileUiData
import javax.inject.Inject

/**
 * The buyer profile as the screen shows it. Activities and favourite ads come only to a viewer holding the benefit
 * (insights available); without them the screen offers the upgrade.
 */
class BuyersProfileUiDataMapper @Inject constructor() {

    /**
     * A null survey button still produces a survey object, one that holds null.
     */
    fun toUiData(
        context: Context,
        buyersProfile: BuyersProfile,
        surveyButton: BuyersProfile.SurveyButton?,
    ): BuyersProfileUiData {
        val buyer = buyersProfile.buyer
        // Either list being present is enough: null activities with an empty favourites list still
        // count as insights, and only when both are null does the upgrade call-to-action show.
        val hasInsights = buyersProfile.activities != null || buyersProfile.favouriteAds != null
        return BuyersProfileUiData(
            topLabel = BuyersProfileUiData.TopLabel.Absent,
            showUpdateCta = !hasInsights,
            noDataBanner = BuyersProfileUiData.NoDataBanner.Absent,
            topInfoBanner = null,
            recentSearchesUiData = BuyersProfileUiData.RecentSearches.Absent,
            surveyUiData = BuyersProfileUiData.BuyersProfileSurvey(surveyButton),
            activities = buyersProfile.activities,
            favouriteAds = buyersProfile.favouriteAds,
            tradeInAds = buyersProfile.tradeInAds,
            buyerInfo = BuyersProfileUiData.BuyerInfo(
                id = buyer?.id.orEmpty(),
                numericId = buyer?.numericId.orEmpty(),
                // registeredAt is an ISO date-time: its first four characters are the year.
                registrationYear = buyer?.registeredAt?.take(4).orEmpty(),
                name = buyer?.name.orEmpty(),
                region = buyer?.region,
                address = listOfNotNull(buyer?.city, buyer?.region).joinToString(", "),
                city = buyer?.city,
                email = buyer?.email,
                displayName = buyer?.name?.takeIf { it.isNotBlank() } ?: buyer?.email?.substringBefore("@").orEmpty(),
                phone = buyer?.phone.orEmpty(),
                isProfessional = false,
            ),
            category = buyersProfile.category,
            adId = buyersProfile.adId,
            insightsMode = if (hasInsights) BuyersProfileUiData.InsightsMode.AVAILABLE else BuyersProfileUiData.InsightsMode.UPGRADABLE,
        )
    }
}
