/*
 * Holds six headline font tokens parsed from JSON by Gson (bold for h1 and h2, regular and bold
 * for h3 and h4) and exposes them as one list through TypographyAccessorsSuperAccessor.
 */
package com.norravia.nexus.theme.raw

import com.google.gson.annotations.SerializedName
import com.norravia.nexus.tokens.theme.Font

data class HeadlineTypography(
    @SerializedName("nui_font_h1_bold")
    val h1Bold: Font,
    @SerializedName("nui_font_h2_bold")
    val h2Bold: Font,
    @SerializedName("nui_font_h3_regular")
    val h3Regular: Font,
    @SerializedName("nui_font_h3_bold")
    val h3Bold: Font,
    @SerializedName("nui_font_h4_regular")
    val h4Regular: Font,
    @SerializedName("nui_font_h4_bold")
    val h4Bold: Font
) : TypographyAccessorsSuperAccessor {

    /**
     * Lists the fonts in declaration order, from h1Bold to h4Bold; a new font property must also
     * be added here to appear.
     */
    override fun getAll(): List<Font> {
        return listOf(
            h1Bold,
            h2Bold,
            h3Regular,
            h3Bold,
            h4Regular,
            h4Bold
        )
    }
}
