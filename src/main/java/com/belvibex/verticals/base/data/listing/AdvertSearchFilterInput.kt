/*
 * One key-value pair of an advert search filter, both held as strings.
 */
package com.belvibex.verticals.base.data.listing

data class AdvertSearchFilterInput(
    val key: String,
    val value: String
)
