/*
 * Holds the nine border color tokens read from JSON, one per serialized key, and exposes them as
 * one list through getAll.
 */
package com.norravia.nexus.theme.raw

import com.google.gson.annotations.SerializedName
import com.norravia.nexus.tokens.theme.Color

/**
 * Gson sets each property from the key in its annotation, so renaming a property keeps the JSON
 * format, but editing a key string changes which entry is read.
 */
data class BorderColors(
    @SerializedName("nui_color_borders_brand_primary") val bordersBrandPrimary: Color,
    @SerializedName("nui_color_borders_brand_secondary") val bordersBrandSecondary: Color,
    @SerializedName("nui_color_borders_brand_alternative") val bordersBrandAlternative: Color,
    @SerializedName("nui_color_borders_global_primary") val bordersGlobalPrimary: Color,
    @SerializedName("nui_color_borders_global_secondary") val bordersGlobalSecondary: Color,
    @SerializedName("nui_color_borders_global_tertiary") val bordersGlobalTertiary: Color,
    @SerializedName("nui_color_borders_global_inverse") val bordersGlobalInverse: Color,
    @SerializedName("nui_color_borders_global_highlight") val bordersGlobalHighlight: Color,
    @SerializedName("nui_color_borders_global_error") val bordersGlobalError: Color
): ColorsAccessorsSuperAccessor {
    /**
     * Returns the properties in declaration order; a new property must be added here too or the
     * list leaves it out.
     */
    override fun getAll(): List<Color> = listOf(
        bordersBrandPrimary,
        bordersBrandSecondary,
        bordersBrandAlternative,
        bordersGlobalPrimary,
        bordersGlobalSecondary,
        bordersGlobalTertiary,
        bordersGlobalInverse,
        bordersGlobalHighlight,
        bordersGlobalError
    )
}
