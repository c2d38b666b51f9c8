/*
 * Holds required header labels; Jackson fills categoryIcon from the "top_header_labels" key, not
 * one named after it.
 */
package com.belvibex.domain.model.carparts

import com.fasterxml.jackson.annotation.JsonProperty

data class TopHeaderLabels(
        @JsonProperty("top_header_labels")
        val categoryIcon: String,

        @JsonProperty("location_label")
        val locationLabel: String,

        @JsonProperty("parameters_count")
        val parametersCount: Int
)
