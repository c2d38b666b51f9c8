/*
 * Carries two bold label font tokens, each read by Gson from its annotated JSON key, and returns
 * both from getAll with ln1Bold first.
 */
package com.norravia.nexus.theme.raw

import com.google.gson.annotations.SerializedName
import com.norravia.nexus.tokens.theme.Font

data class LabelTypography constructor(
	@SerializedName("nui_font_ln1_bold")
	val ln1Bold: Font,

	@SerializedName("nui_font_ln2_bold")
	val ln2Bold: Font
) : TypographyAccessorsSuperAccessor {
	override fun getAll(): List<Font> = listOf(ln1Bold, ln2Bold)
}
