package com.norravia.nexus.icon

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

/**
 * Contains a collection of default NexusIcon sizes
 */
@Immutable
object NexusIconSizes {
    /**
     * SquaredIcon has an equal height and width.
     */
    @Stable
    val square = generateSquareIcons()

    /**
     * WideIcon has different height and width.
     */
    @Stable
    val wide = generateWideIcons()
}
