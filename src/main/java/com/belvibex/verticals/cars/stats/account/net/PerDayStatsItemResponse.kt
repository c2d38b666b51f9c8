/*
 * Holds one day's unique counts of impressions, views, show-phones, favourites and chat replies.
 */
package com.belvibex.verticals.cars.stats.account.net

data class PerDayStatsItemResponse(
    val day: String,
    val uniqueImpressions: Int,
    val uniqueViews: Int,
    val uniqueShowPhones: Int,
    val uniqueFavourites: Int,
    val uniqueChatReplies: Int
)
