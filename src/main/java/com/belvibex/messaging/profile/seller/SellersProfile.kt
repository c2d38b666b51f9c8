/*
 * Seller contact data with optional opening hours. The hours are a list of days, each with a
 * label, an open flag, and opening and closing times as strings.
 */
package com.belvibex.messaging.profile.seller

data class SellersProfile(
    val sellerId: String,
    val sellerNumericId: String,
    val name: String?,
    val phones: List<String>,
    val website: String?,
    val openHours: OpenHours?,
) {
    data class OpenHours(
        val days: List<DayOfWeek>,
    ) {
        data class DayOfWeek(
            val dayLabel: String,
            val isOpen: Boolean,
            val opensAt: String,
            val closesAt: String,
        )
    }
}
