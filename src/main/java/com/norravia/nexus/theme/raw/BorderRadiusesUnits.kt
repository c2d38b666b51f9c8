/*
 * Holds the four border radius tokens read from JSON by key and lists them in order through
 * getAll.
 */
package com.norravia.nexus.theme.raw

import com.google.gson.annotations.SerializedName
import com.norravia.nexus.tokens.theme.Unit

/**
 * Unit here is the imported token type, not Kotlin's Unit.
 */
data class BorderRadiusesUnits(
    @SerializedName("nui_border_radius_none") val radiusNone: Unit,
    @SerializedName("nui_border_radius_small") val radiusSmall: Unit,
    @SerializedName("nui_border_radius_medium") val radiusMedium: Unit,
    @SerializedName("nui_border_radius_large") val radiusLarge: Unit
): UnitsAccessorsSuperAccessor {
    override fun getAll(): List<Unit> = listOf(
        radiusNone,
        radiusSmall,
        radiusMedium,
        radiusLarge
    )
}
