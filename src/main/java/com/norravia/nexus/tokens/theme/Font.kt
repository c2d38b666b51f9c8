/*
 * Turns a responsive text token into a Compose TextStyle and a readable description, using the
 * FontData variant picked for the current screen size. Every getter and resolveDescription go
 * through fontDataForScreenSize, and composeUi reads it separately for weight, family, size and
 * line height. The weight string is matched against NexusFontWeights, and FontContainer supplies
 * the family.
 */
package com.norravia.nexus.tokens.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.google.gson.annotations.SerializedName
import com.norravia.nexus.tokens.ComposeUIProviding
import com.norravia.nexus.tokens.designtoken.DesignTokenDescribing
import com.norravia.nexus.tokens.designtoken.ResponsiveDesignToken
import com.norravia.nexus.tokens.screensize.ScreenSize
import com.norravia.nexus.tokens.screensize.ScreenSizeContainer
import com.norravia.nexus.tokens.theme.font.FontContainer

/**
 * Responsive text token. Every read picks small, medium or large from the current
 * ScreenSizeContainer.getDisplayMetrics(), so results can differ between reads.
 */
data class Font(
    @SerializedName("small") override val small: FontData,
    @SerializedName("medium") override val medium: FontData,
    @SerializedName("large") override val large: FontData
) : ResponsiveDesignToken<FontData>, DesignTokenDescribing,
    ComposeUIProviding<TextStyle> {
    /**
     * Lateinit: these must be assigned before tokenName or tokenGroup is read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var tokenName: String
    override lateinit var tokenGroup: String

    /**
     * There is no else branch, so every ScreenSize value needs its own case here for this to
     * compile.
     */
    private fun fontDataForScreenSize(): FontData = when (ScreenSizeContainer.getDisplayMetrics()) {
        ScreenSize.SMALL -> small
        ScreenSize.MEDIUM -> medium
        ScreenSize.LARGE -> large
    }

    override val valueType: FontData
        get() {
            return fontDataForScreenSize()
        }

    override val composeUi: TextStyle
        get() {
            val weight: FontWeight

            // This is an exact, case-sensitive string match, so "bold" or "LIGHT" falls through to
            // Normal, and HEAVY maps to ExtraBold rather than Black.
            when (fontDataForScreenSize().weight) {
                NexusFontWeights.FONT_WEIGHT_HEAVY.weight -> weight = FontWeight.ExtraBold
                NexusFontWeights.FONT_WEIGHT_BLACK.weight -> weight = FontWeight.Black
                NexusFontWeights.FONT_WEIGHT_BOLD.weight -> weight = FontWeight.Bold
                NexusFontWeights.FONT_WEIGHT_REGULAR.weight -> weight = FontWeight.Normal
                NexusFontWeights.FONT_WEIGHT_MEDIUM.weight -> weight = FontWeight.Medium
                else -> weight = FontWeight.Normal
            }

            // A null result leaves fontFamily unset, so Compose falls back to the inherited or
            // default family.
            val fontFamily: FontFamily? = FontContainer.getFontFamily(fontDataForScreenSize())

            // Color stays Unspecified so callers supply it, and a fontSize of 16f becomes 16.sp.
            return TextStyle(
                color = Color.Unspecified,
                fontSize = fontDataForScreenSize().fontSize.sp,
                fontWeight = weight,
                fontStyle = FontStyle.Normal,
                fontFamily = fontFamily,
                lineHeight = fontDataForScreenSize().lineHeight.sp
            )
        }

    enum class NexusFontWeights(val weight: String) {
        FONT_WEIGHT_HEAVY("HEAVY"),
        FONT_WEIGHT_BLACK("BLACK"),
        FONT_WEIGHT_BOLD("BOLD"),
        FONT_WEIGHT_MEDIUM("MEDIUM"),
        FONT_WEIGHT_REGULAR("REGULAR")
    }

    /**
     * A missing description comes out as the text "null" after the newline.
     */
    override fun resolveDescription(): String {
        return "${fontDataForScreenSize().meta.displayName}\n" +
                fontDataForScreenSize().meta.description
    }
}
