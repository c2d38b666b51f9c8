package com.norravia.nexus.icon

import androidx.compose.ui.unit.dp

/** The square icon sizes: width equals height. */
class SquareIconSizes(val small: IconSize, val medium: IconSize)

/** The wide icon sizes: wider than high. */
class WideIconSizes(val medium: IconSize)

internal fun generateSquareIcons() = SquareIconSizes(
    small = IconSize(16.dp, 16.dp),
    medium = IconSize(24.dp, 24.dp)
)

internal fun generateWideIcons() = WideIconSizes(
    medium = IconSize(32.dp, 24.dp)
)
