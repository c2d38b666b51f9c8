/*
 * Maps one photo's image URLs, read from JSON keys named by digits.
 */
package com.belvibex.domain.model.carparts

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * None of the five strings has a default, so each must be supplied.
 */
data class Photos(
    @JsonProperty("3")
    val fullpage: String,
    @JsonProperty("0")
    val biggest: String,
    @JsonProperty("2")
    val thumb: String,
    @JsonProperty("1")
    val small: String,
    @JsonProperty("4")
    val original: String
)
