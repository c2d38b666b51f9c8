/*
 * Immutable value holding two text fields, a new-ads count and two flags for one saved-search
 * card.
 */
package com.belvibex.savedsearch.ui

data class SavedSearchCardModel(
    val savedSearchParameters: String,
    val savedSearchValues: String,
    val newAdsCounter: Int,
    val hasNewAds: Boolean,
    val hasNotificationOn: Boolean
)
