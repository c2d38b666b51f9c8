/*
 * Holds the three confirmation-screen background colors. Gson maps each one from the JSON key in
 * its SerializedName annotation.
 */
package com.norravia.nexus.theme.raw

import com.google.gson.annotations.SerializedName
import com.norravia.nexus.tokens.theme.Color

data class ConfirmationColors(
    @SerializedName("nui_color_background_brand_confirmationScreen_success")
    val backgroundBrandConfirmationscreenSuccess: Color,
    @SerializedName("nui_color_background_brand_confirmationScreen_warning")
    val backgroundBrandConfirmationscreenWarning: Color,
    @SerializedName("nui_color_background_brand_confirmationScreen_error")
    val backgroundBrandConfirmationscreenError: Color
): ColorsAccessorsSuperAccessor {
    /**
     * Lists the colors in success, warning, error order. A field added to the class is absent from
     * this result unless it is also appended here.
     */
    override fun getAll(): List<Color> = listOf(backgroundBrandConfirmationscreenSuccess, backgroundBrandConfirmationscreenWarning, backgroundBrandConfirmationscreenError)
}
