/*
 * Top-level theme model filled by Gson, with color, font and unit groups under the JSON keys
 * "colors", "fonts" and "units".
 */
package com.norravia.nexus.theme.raw

import com.google.gson.annotations.SerializedName

/**
 * Version, name and id have no annotation, so they map to JSON keys with the same names.
 */
data class ThemeAccessor(
    val version: String,
    val name: String,
    val id: String,
    @SerializedName("colors")
    val colorsAccessors: ColorsFunctionalAccessors,
    @SerializedName("fonts")
    val typographyAccessors: TypographyFunctionalAccessors,
    @SerializedName("units")
    val unitsAccessors: UnitsFunctionalAccessors
)
