/*
 * Holds the twelve global and brand background colors of a theme, read from JSON through Gson,
 * where each @SerializedName key picks the property it fills. Through the
 * ColorsAccessorsSuperAccessor interface, getAll hands these colors back as one list, so callers
 * can work through the whole set without naming each property.
 */
package com.norravia.nexus.theme.raw

import com.google.gson.annotations.SerializedName
import com.norravia.nexus.tokens.theme.Color

/**
 * Each property is bound to one JSON key, so renaming a Kotlin property leaves parsing unchanged,
 * while changing a key string changes which JSON field that property reads.
 */
data class GlobalColors(
    @SerializedName("nui_color_background_global_primary")
    val backgroundGlobalPrimary: Color,
    @SerializedName("nui_color_background_global_secondary")
    val backgroundGlobalSecondary: Color,

    @SerializedName("nui_color_background_global_inverse")
    val backgroundGlobalInverse: Color,

    @SerializedName("nui_color_background_brand_primary")
    val backgroundBrandPrimary: Color,
    @SerializedName("nui_color_background_brand_primary_light")
    val backgroundBrandPrimaryLight: Color,

    @SerializedName("nui_color_background_brand_secondary")
    val backgroundBrandSecondary: Color,
    @SerializedName("nui_color_background_brand_secondary_light")
    val backgroundBrandSecondaryLight: Color,

    @SerializedName("nui_color_background_brand_alternative")
    val backgroundBrandAlternative: Color,
    @SerializedName("nui_color_background_brand_alternative_light")
    val backgroundBrandAlternativeLight: Color,

    @SerializedName("nui_color_background_brand_tertiary")
    val backgroundBrandTertiary: Color,

    @SerializedName("nui_color_background_brand_chat_highlight")
    val backgroundBrandChatHighlight: Color,

    @SerializedName("nui_color_background_brand_highlight_primary")
    val backgroundBrandHighlightPrimary: Color
) : ColorsAccessorsSuperAccessor {

    /**
     * Returns the twelve colors in declaration order; a property added to the constructor stays
     * out of this list until it is also written here.
     */
    override fun getAll(): List<Color> {
        return listOf(
            backgroundGlobalPrimary,
            backgroundGlobalSecondary,

            backgroundGlobalInverse,

            backgroundBrandPrimary,
            backgroundBrandPrimaryLight,

            backgroundBrandSecondary,
            backgroundBrandSecondaryLight,

            backgroundBrandAlternative,
            backgroundBrandAlternativeLight,

            backgroundBrandTertiary,

            backgroundBrandChatHighlight,

            backgroundBrandHighlightPrimary
        )
    }
}
