package com.norravia.nexus.tokens.theme.font

import androidx.compose.ui.text.font.FontFamily
import com.norravia.nexus.tokens.theme.FontData

/**
 * A container that has a reference to [FontProvider] that can return an instance of the [FontFamily].
 */
object FontContainer {

    /**
     * The font provider from outside
     */
    var fontProvider: FontProvider = FontProviderDefault()

    /**
     * Returns compose [FontFamily] from [FontData] by using the provided custom [FontProvider].
     *
     * @param fontData The provided font data.
     */
    fun getFontFamily(fontData: FontData): FontFamily {
        // Uses whichever provider is assigned at call time, so replacing fontProvider affects
        // later calls only.
        return fontProvider.getFont(fontData)
    }
}
