/*
 * Holds the suggested query, its result count, a url and per-term corrections, read from JSON,
 * ignoring unknown fields and defaulting any missing one.
 */
package com.belvibex.domain.model.carparts.spellcheck

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Suggested(
    @JsonProperty("query") val query: String = "",
    @JsonProperty("total") val total: Int = 0,
    @JsonProperty("url") val url: String = "",
    @JsonProperty("suggestedTerms")
    val suggestedTerms: List<SuggestedTerms> = listOf()
)
