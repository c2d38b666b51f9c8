/*
 * Pairs an ad photo's id with its url string.
 */
package com.belvibex.domain.posting

data class AdPhotoData(
    val id: String,
    val url: String
)
