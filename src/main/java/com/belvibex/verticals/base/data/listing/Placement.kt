package com.belvibex.verticals.base.data.listing

/**
 * The position of the featured dealer box in the simple, gallery and mosaic lists.
 */
data class Placement(
    val simple: Int,
    val gallery: Int,
    val mosaic: Int
)
