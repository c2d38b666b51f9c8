package com.norravia.nexus.tokens.theme.font

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font
import com.norravia.nexus.tokens.theme.FontData

internal class FontProviderDefault : FontProvider {
  /**
   * Ignores fontData: every call returns a family with one Black-weight font.
   */
  override fun getFont(fontData: FontData): FontFamily = FontFamily(Font(DeviceFontFamilyName("default"), FontWeight.Black))
}
