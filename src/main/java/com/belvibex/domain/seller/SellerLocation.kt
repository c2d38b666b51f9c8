package com.belvibex.domain.seller

/**
 * Where the seller is: a point, or an area of radius metres around it when radius is above 0.
 */
data class SellerLocation(
    val latitude: Double,
    val longitude: Double,
    val zoom: Int,
    val radius: Double,
)
