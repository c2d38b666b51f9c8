/*
 * Holds the five border width tokens, none through xlarge, read from JSON by key and returned by
 * getAll in that order.
 */
package com.norravia.nexus.theme.raw

import com.google.gson.annotations.SerializedName
import com.norravia.nexus.tokens.theme.Unit

data class BorderWidthsUnits(
    @SerializedName("nui_border_width_none") val widthNone: Unit,
    @SerializedName("nui_border_width_small") val widthSmall: Unit,
    @SerializedName("nui_border_width_medium") val widthMedium: Unit,
    @SerializedName("nui_border_width_large") val widthLarge: Unit,
    @SerializedName("nui_border_width_xlarge") val widthXlarge: Unit
): UnitsAccessorsSuperAccessor {
    /**
     * The list follows constructor order, so adding a width means adding it in both places.
     */
    override fun getAll(): List<Unit> = listOf(
        widthNone,
        widthSmall,
        widthMedium,
        widthLarge,
        widthXlarge
    )
}
