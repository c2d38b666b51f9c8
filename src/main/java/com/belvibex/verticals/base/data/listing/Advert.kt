/*
 * Describes one listing advert with its price, category, thumbnail and parameter list.
 */
package com.belvibex.verticals.base.data.listing

data class Advert(
    val id: String,
    val title: String,
    val url: String,
    val price: Price,
    val categoryId: String,
    val thumbnail: String,
    val parameters: List<Parameter>
)
