/*
 * Holds a theme's spacing scale as read from JSON by Gson, with one Unit per key from
 * nui_theme_space_0 to nui_theme_space_48 in steps of two. Each key is bound to its property
 * through SerializedName, so the JSON names and the Kotlin names can differ. Through
 * UnitsAccessorsSuperAccessor, callers can take every step as one ordered list instead of naming
 * properties.
 */
package com.norravia.nexus.theme.raw

import com.google.gson.annotations.SerializedName
import com.norravia.nexus.tokens.theme.Unit

/**
 * Declares 25 steps, 0 through 48 by twos, each carried as a Unit as parsed and not as a plain
 * number.
 */
data class ThemeSpacingsUnits(
    @SerializedName("nui_theme_space_0")  val space0: Unit,
    @SerializedName("nui_theme_space_2")  val space2: Unit,
    @SerializedName("nui_theme_space_4")  val space4: Unit,
    @SerializedName("nui_theme_space_6")  val space6: Unit,
    @SerializedName("nui_theme_space_8")  val space8: Unit,
    @SerializedName("nui_theme_space_10") val space10: Unit,
    @SerializedName("nui_theme_space_12") val space12: Unit,
    @SerializedName("nui_theme_space_14") val space14: Unit,
    @SerializedName("nui_theme_space_16") val space16: Unit,
    @SerializedName("nui_theme_space_18") val space18: Unit,
    @SerializedName("nui_theme_space_20") val space20: Unit,
    @SerializedName("nui_theme_space_22") val space22: Unit,
    @SerializedName("nui_theme_space_24") val space24: Unit,
    @SerializedName("nui_theme_space_26") val space26: Unit,
    @SerializedName("nui_theme_space_28") val space28: Unit,
    @SerializedName("nui_theme_space_30") val space30: Unit,
    @SerializedName("nui_theme_space_32") val space32: Unit,
    @SerializedName("nui_theme_space_34") val space34: Unit,
    @SerializedName("nui_theme_space_36") val space36: Unit,
    @SerializedName("nui_theme_space_38") val space38: Unit,
    @SerializedName("nui_theme_space_40") val space40: Unit,
    @SerializedName("nui_theme_space_42") val space42: Unit,
    @SerializedName("nui_theme_space_44") val space44: Unit,
    @SerializedName("nui_theme_space_46") val space46: Unit,
    @SerializedName("nui_theme_space_48") val space48: Unit
) : UnitsAccessorsSuperAccessor {

    // Keeps ascending key order, so index i holds the step for key 2*i; for example, index 5 is
    // space10 and the last index, 24, is space48.
    override fun getAll(): List<Unit> = listOf(
            space0, space2, space4, space6, space8, space10, space12, space14, space16, space18, space20,
            space22, space24, space26, space28, space30, space32, space34, space36, space38, space40,
            space42, space44, space46, space48
        )
}
