/*
 * Gson model grouping the border radius, border width and theme spacing unit sections, read from
 * their snake_case JSON keys.
 */
package com.norravia.nexus.theme.raw

import com.google.gson.annotations.SerializedName

/**
 * Gson model holding the unit accessor groups.
 */
data class UnitsAccessors(
    @SerializedName("border_radiuses")
    val borderRadiusesUnits: BorderRadiusesUnits,

    @SerializedName("border_widths")
    val borderWidthsUnits: BorderWidthsUnits,

    @SerializedName("theme_spacings")
    val themeSpacingsUnits: ThemeSpacingsUnits
) {

    /**
     * Returns the three groups in a fixed order: radiuses, widths, spacings.
     */
    fun getAll(): List<UnitsAccessorsSuperAccessor> {
        return listOf(
            borderRadiusesUnits,
            borderWidthsUnits,
            themeSpacingsUnits
        )
    }
}
