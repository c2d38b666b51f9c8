package com.belvibex.verticals.base.data

/**
 * A photo of an existing ad to fetch for editing: its slot in the ad's photo order, its remote url
 * and, for photos of the GraphQL flow, the image id.
 */
data class DownloadPhoto @JvmOverloads constructor(
    val slot: String,
    val url: String,
    val imageId: String = ""
)
