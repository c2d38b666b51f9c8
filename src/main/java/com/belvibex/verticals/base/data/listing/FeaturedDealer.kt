/*
 * Groups a featured seller with their adverts and extra info.
 */
package com.belvibex.verticals.base.data.listing

data class FeaturedDealer(
    val seller: Seller,
    val adverts: List<Advert>,
    val info: Info
)
