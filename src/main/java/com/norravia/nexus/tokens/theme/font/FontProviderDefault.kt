package com.norravia.nexus.tokens.theme.font

import androidx.compose.ui.text.font.FontFamily
import com.norravia.nexus.tokens.theme.FontData

internal class FontProviderDefault : FontProvider {
  /**
   * Ignores fontData: every call returns the platform default family.
   */
  override fun getFont(fontData: FontData): FontFamily = FontFamily.Default
}
