/*
 * Holds the query as sent and its result count, read from JSON with empty or zero defaults.
 */
package com.belvibex.domain.model.carparts.spellcheck

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Original(
    @JsonProperty("query")
    val query: String = "",
    @JsonProperty("total")
    val total: Int = 0
)
