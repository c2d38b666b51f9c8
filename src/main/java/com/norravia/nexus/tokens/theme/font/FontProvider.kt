package com.norravia.nexus.tokens.theme.font

import androidx.compose.ui.text.font.FontFamily
import com.norravia.nexus.tokens.theme.FontData

/**
 * An interface that is responsible to provide the compose [FontFamily] out of the provided [FontData].
 */
interface FontProvider {

    /**
     * Returns compose [FontFamily] based on the provided [FontData].
     *
     * @param fontData The provided font data.
     */
    fun getFont(fontData: FontData): FontFamily
}
