package com.belvibex.verticals.base.data.listing

/**
 * Which listed adverts the featured dealer matches, and where its box goes in each list type.
 */
data class Info(
    val exactMatches: List<String>,
    val similarAds: List<String>,
    val placement: Placement
)
