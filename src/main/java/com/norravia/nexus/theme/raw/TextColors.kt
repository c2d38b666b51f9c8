/*
 * Holds a theme's nine text colors, each filled by Gson from its own "nui_color_text_..." key in
 * the theme JSON. Implementing ColorsAccessorsSuperAccessor lets callers read every color as one
 * list through getAll, without naming each property.
 */
package com.norravia.nexus.theme.raw

import com.google.gson.annotations.SerializedName
import com.norravia.nexus.tokens.theme.Color

/**
 * Json jo to kolory textów
 */
data class TextColors(

    @SerializedName("nui_color_text_brand_primary")
    val textBrandPrimary: Color,

    @SerializedName("nui_color_text_brand_alternative")
    val textBrandAlternative: Color,

    @SerializedName("nui_color_text_brand_highlight")
    val textBrandHighlight: Color,

    @SerializedName("nui_color_text_global_primary")
    val textGlobalPrimary: Color,

    @SerializedName("nui_color_text_global_secondary")
    val textGlobalSecondary: Color,

    @SerializedName("nui_color_text_global_disabled")
    val textGlobalDisabled: Color,

    @SerializedName("nui_color_text_global_inverse")
    val textGlobalInverse: Color,

    @SerializedName("nui_color_text_global_highlight")
    val textGlobalHighlight: Color,

    @SerializedName("nui_color_text_global_error")
    val textGlobalError: Color

) : ColorsAccessorsSuperAccessor {
    /**
     * Returns the nine colors in declaration order, from brand primary to global error. A property
     * added to the class appears here only if it is also added to this list.
     */
    override fun getAll(): List<Color> = listOf(
            textBrandPrimary,
            textBrandAlternative,
            textBrandHighlight,
            textGlobalPrimary,
            textGlobalSecondary,
            textGlobalDisabled,
            textGlobalInverse,
            textGlobalHighlight,
            textGlobalError
        )
}
