/*
 * Immutable UI state for a buyer profile screen, combining domain values from BuyersProfile and
 * Category with screen-specific variants. Sealed interfaces model sections that either take one of
 * several shapes or are Absent, while nullable fields mark other optional sections.
 */
package com.belvibex.messaging.ui.profile.buyer

import com.belvibex.messaging.category.Category
import com.belvibex.messaging.profile.buyer.BuyersProfile

/**
 * Nullable sections such as topInfoBanner, surveyUiData, activities, the ad lists and category use
 * null for absence, whereas topLabel, noDataBanner and recentSearchesUiData use an explicit Absent
 * case instead.
 */
data class BuyersProfileUiData(
    val topLabel: TopLabel,
    val showUpdateCta: Boolean,
    val noDataBanner: NoDataBanner,
    val topInfoBanner: TopInfoBanner?,
    val recentSearchesUiData: RecentSearches,
    val surveyUiData: BuyersProfileSurvey?,
    val activities: BuyersProfile.Activities?,
    val favouriteAds: List<BuyersProfile.Advert>?,
    val tradeInAds: List<BuyersProfile.Advert>?,
    val buyerInfo: BuyerInfo,
    val category: Category?,
    val adId: String,
    val insightsMode: InsightsMode,
) {

    sealed interface TopLabel {
        data class FreeTrial(val dueDate: String) : TopLabel
        object Absent : TopLabel
    }

    sealed interface NoDataBanner {
        object Absent : NoDataBanner
        object RecentBuyer : NoDataBanner
        object ProfessionalBuyer : NoDataBanner
    }

    /**
     * Disabled and Enabled hold the same five fields, so only the type tells them apart;
     * CharSequence lets each field carry styled text.
     */
    sealed interface RecentSearches {
        object Absent : RecentSearches
        data class Disabled(
            val makesAndModels: CharSequence,
            val fuels: CharSequence,
            val years: CharSequence,
            val price: CharSequence,
            val mileage: CharSequence,
        ) : RecentSearches

        data class Enabled(
            val makesAndModels: CharSequence,
            val fuels: CharSequence,
            val years: CharSequence,
            val price: CharSequence,
            val mileage: CharSequence,
        ) : RecentSearches
    }

    data class TopInfoBanner(
        val searchingSince: CharSequence?,
        val contactReason: CharSequence?,
        val interests: CharSequence?,
    )

    data class BuyersProfileSurvey(
        val surveyButton: BuyersProfile.SurveyButton?,
    )

    /**
     * Region, city and email are nullable; every other buyer field is required.
     */
    data class BuyerInfo(
        val id: String,
        val numericId: String,
        val registrationYear: String,
        val name: String,
        val region: String?,
        val address: String,
        val city: String?,
        val email: String?,
        val displayName: String,
        val phone: String,
        val isProfessional: Boolean,
    )

    enum class InsightsMode {
        NOT_APPLICABLE,
        UNAVAILABLE,
        UPGRADABLE,
        FREE_TRIAL,
        AVAILABLE,
    }
}
