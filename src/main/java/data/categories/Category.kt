/*
 * Jackson model of one category; unknown fields are ignored and a missing code becomes empty.
 */
package data.categories

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class Category(
    val id: String,
    val name: String,
    val code: String? = "",
)
