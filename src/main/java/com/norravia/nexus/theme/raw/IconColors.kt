/*
 * Carries the nine icon color tokens of a theme, each read by Gson from the JSON key in its
 * SerializedName annotation, and hands them out together through getAll.
 */
package com.norravia.nexus.theme.raw

import com.google.gson.annotations.SerializedName
import com.norravia.nexus.tokens.theme.Color

/**
 * Gson matches on the annotated keys, not the property names, so a key must match the theme JSON
 * exactly.
 */
data class IconColors constructor(
	@SerializedName("nui_color_icon_brand_primary")
	val iconBrandPrimary: Color,

	@SerializedName("nui_color_icon_brand_alternative")
	val iconBrandAlternative: Color,

	@SerializedName("nui_color_icon_global_primary")
	val iconGlobalPrimary: Color,

	@SerializedName("nui_color_icon_global_secondary")
	val iconGlobalSecondary: Color,

	@SerializedName("nui_color_icon_global_disabled")
	val iconGlobalDisabled: Color,

	@SerializedName("nui_color_icon_global_inverse")
	val iconGlobalInverse: Color,

	@SerializedName("nui_color_icon_global_highlighted")
	val iconGlobalHighlighted: Color,

	@SerializedName("nui_color_icon_global_error")
	val iconGlobalError: Color,

	@SerializedName("nui_color_icon_global_chat_highlighted")
	val iconGlobalChatHighlighted: Color,
) : ColorsAccessorsSuperAccessor {
	/**
	 * Builds a new list on each call, in constructor order; a new token is only included once it
	 * is added here as well.
	 */
	override fun getAll(): List<Color> = listOf(
			iconBrandPrimary, iconBrandAlternative, iconGlobalPrimary,
			iconGlobalSecondary, iconGlobalDisabled, iconGlobalInverse,
			iconGlobalHighlighted, iconGlobalError, iconGlobalChatHighlighted
		)
}
