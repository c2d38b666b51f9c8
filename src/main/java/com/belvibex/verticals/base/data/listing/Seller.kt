/*
 * Immutable profile of a listing's seller, grouping identity, contact phones, dealer ads link,
 * badges, registration text and active advert count.
 */
package com.belvibex.verticals.base.data.listing

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class Seller(
    val id: String,
    val name: String,
    val logo: String,
    val businessName: String,
    val phones: List<String>,
    val dealerAdsUrl: String,
    val badges: Badges,
    val registeredAt: String,
    val numberOfActiveAdverts: Int,
)
