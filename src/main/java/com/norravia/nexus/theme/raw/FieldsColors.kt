/*
 * Holds the field background colors for the active, disabled and inverse states. Gson maps each
 * one from its annotated JSON key.
 */
package com.norravia.nexus.theme.raw

import com.google.gson.annotations.SerializedName
import com.norravia.nexus.tokens.theme.Color

data class FieldsColors(
    @SerializedName("nui_color_background_brand_fields_active")
    val backgroundBrandFieldsActive: Color,
    @SerializedName("nui_color_background_brand_fields_disabled")
    val backgroundBrandFieldsDisabled: Color,
    @SerializedName("nui_color_background_brand_fields_inverse")
    val backgroundBrandFieldsInverse: Color
): ColorsAccessorsSuperAccessor {
    /**
     * Returns the colors in declaration order. A new field must be added here to be included.
     */
    override fun getAll(): List<Color> = listOf(backgroundBrandFieldsActive, backgroundBrandFieldsDisabled, backgroundBrandFieldsInverse)

}
