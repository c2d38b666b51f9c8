/*
 * Carries seven color tokens, six brand backgrounds and one global transparent color, each read by
 * Gson from its annotated JSON key and returned together by getAll.
 */
package com.norravia.nexus.theme.raw

import com.google.gson.annotations.SerializedName
import com.norravia.nexus.tokens.theme.Color

data class MiscColors constructor(
	@SerializedName("nui_color_background_brand_disabled")
	val backgroundBrandDisabled: Color,

	@SerializedName("nui_color_background_brand_error")
	val backgroundBrandError: Color,

	@SerializedName("nui_color_background_brand_highlight_secondary")
	val backgroundBrandHighlightSecondary: Color,

	@SerializedName("nui_color_background_brand_tool_tip")
	val backgroundBrandToolTip: Color,

	@SerializedName("nui_color_background_brand_discount")
	val backgroundBrandDiscount: Color,

	@SerializedName("nui_color_background_brand_inverse")
	val backgroundBrandInverse: Color,

	@SerializedName("nui_color_global_transparent")
	val globalTransparent: Color
) : ColorsAccessorsSuperAccessor {
	/**
	 * Lists all seven tokens in constructor order, so globalTransparent is always last; a token
	 * left out of this list does not appear in the result of getAll.
	 */
	override fun getAll(): List<Color> = listOf(
			backgroundBrandDisabled, backgroundBrandError, backgroundBrandHighlightSecondary,
			backgroundBrandToolTip, backgroundBrandDiscount, backgroundBrandInverse,
			globalTransparent
		)
}
