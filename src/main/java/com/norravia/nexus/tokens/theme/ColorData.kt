/*
 * Builds an ARGB Int from a hex string, taking only its red, green and blue, plus a separate alpha
 * float.
 */
package com.norravia.nexus.tokens.theme

import androidx.compose.ui.graphics.Color as GraphicsColor
import androidx.compose.ui.graphics.toArgb
import com.google.gson.annotations.SerializedName
import com.norravia.nexus.tokens.ValueProviding

private const val HEX_SPECIFIER = "0X"

data class ColorData(
    @SerializedName("hex")
    val hex: String,

    @SerializedName("alpha")
    val alpha: Float
) : ValueProviding<Int> {

    override val valueType: Int
        get() = generateColor(hex, alpha)

    /**
     * Example: hex "FF8800" with alpha 0.5 parses to 0x00FF8800, keeps red 1.0, green about 0.53
     * and blue 0, and yields 0x80FF8800.
     */
    private fun generateColor(hex: String, alpha: Float): Int {
        val adjustedHex = HEX_SPECIFIER + hex
        return GraphicsColor(
                red = extractRed(adjustedHex),
                green = extractGreen(adjustedHex),
                blue = extractBlue(adjustedHex),
                alpha = alpha
            ).toArgb()
    }

    private fun extractRed(hex: String) = GraphicsColor(hex.toHexInt()).red

    private fun extractGreen(hex: String) = GraphicsColor(hex.toHexInt()).green

    private fun extractBlue(hex: String) = GraphicsColor(hex.toHexInt()).blue

    /**
     * Integer.decode reads the "0X" prefix as hex; non-hex text throws NumberFormatException.
     */
    private fun String.toHexInt() = Integer.decode(this)
}
