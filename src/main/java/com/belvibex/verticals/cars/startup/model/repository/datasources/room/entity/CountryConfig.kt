/*
 * Groups per-country settings into one open class: hosts, a deeplink scheme, service tokens,
 * codes, two locales, and flags that switch login and ad-posting options on or off.
 */
package com.belvibex.verticals.cars.startup.model.repository.datasources.room.entity

import java.util.Locale

/**
 * Every flag defaults to false and googleApiToken to null, so callers only have to supply the
 * hosts, tokens, codes and the two locales.
 */
open class CountryConfig(
    val host: String,
    val deeplinkScheme: String,
    val hostAppIndexing: String,
    val enablePhoneInListing: Boolean = false,
    val newRelicToken: String,
    val googleApiToken: String? = null,
    val appInvitesToken: String,
    val ninjaCountryCode: String,
    val ninjaStreamName: String,
    val apolloSiteCode: String,
    val locale: Locale,
    val sourceInsightsLocale: Locale,
    val enableLoginFacebook: Boolean = false,
    val enableLoginGoogle: Boolean = false,
    val postAdWithRules: Boolean = false,
    val postAdWithNewsletter: Boolean = false,
    val postAdWithDescriptionAsMandatory: Boolean = false,
    val postAdWithGrossNetPriceOption: Boolean = false,
    val postAdWithNegotiablePriceOption: Boolean = false,
    val postAdWithAdditionalDescription: Boolean = false
) {
    /**
     * Subclasses may override this; the base class gives it no value of its own.
     */
    open val buyerProfileBenefitUrl: String = ""
}
