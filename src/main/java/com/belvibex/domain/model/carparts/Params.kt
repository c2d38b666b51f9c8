/*
 * Carries the parameters of a listing search, including a nested Search.
 */
package com.belvibex.domain.model.carparts

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field except search defaults to zero or empty; perPage reads the per_page key.
 */
data class Params(
    val region: Int = 0,
    val subregion: Int = 0,
    val category: Int = 0,
    val shopId: Int = 0,
    val city: Int = 0,
    val search: Search,
    val page: Int = 0,
    val order: String = "",
    @JsonProperty("per_page")
    val perPage: Int = 0
)
