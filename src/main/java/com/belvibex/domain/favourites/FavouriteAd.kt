package com.belvibex.domain.favourites

/**
 * One of the user's favourite ads as the favourites list and the home card show it: its title,
 * its price (gross, and net where the ad has one), its first photo and its city.
 */
data class FavouriteAd(
    val id: String,
    val title: String = "",
    val price: String? = null,
    val netPrice: String? = null,
    val photo: String? = null,
    val city: String? = null
)
