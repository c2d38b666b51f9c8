package com.belvibex.domain.favourites

data class FavouriteAd(
    val id: String
)
