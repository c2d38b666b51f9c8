/*
 * Declares an input object with optional image dimensions, where Absent fields are left out of the
 * request, unlike Present(null).
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.Optional

data class ImageSize(
    val width: Optional<Int?> = Optional.Absent,
    val height: Optional<Int?> = Optional.Absent,
)
