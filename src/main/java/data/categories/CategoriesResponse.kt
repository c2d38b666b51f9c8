/*
 * Jackson model of the categories reply; unknown fields are ignored and missing fields become
 * null.
 */
package data.categories

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class CategoriesResponse(
    val version: String? = null,
    val categories: List<Category>? = null,
)
