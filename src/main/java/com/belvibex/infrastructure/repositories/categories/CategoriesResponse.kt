/*
 * Maps one category from the API JSON; unknown fields are ignored, absent fields become empty
 * strings, and icon is not carried into Category.
 */
package com.belvibex.infrastructure.repositories.categories

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class CategoriesResponse(
    @JsonProperty("id") val id: String = "",
    @JsonProperty("name") val name: String = "",
    @JsonProperty("label") val label: String = "",
    @JsonProperty("icon") val icon: String = ""
)
