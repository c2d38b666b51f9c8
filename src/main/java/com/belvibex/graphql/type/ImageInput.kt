/*
 * Declares an input object that refers to an image only by its required, non-null id.
 */
package com.belvibex.graphql.type

data class ImageInput(
    val id: String,
)
