/*
 * Holds the fifteen paragraph font tokens, five sizes p1 to p5 each in regular, bold and link
 * styles. Gson fills them from the JSON keys in the SerializedName annotations, and getAll returns
 * them all in one list.
 */
package com.norravia.nexus.theme.raw

import com.google.gson.annotations.SerializedName
import com.norravia.nexus.tokens.theme.Font

/**
 * Gson matches each JSON key to the annotation string, not to the Kotlin property name, so
 * renaming a property leaves parsing unchanged.
 */
data class ParagraphTypography(
	@SerializedName("nui_font_p1_regular")
	val p1Regular: Font,
	@SerializedName("nui_font_p1_bold")
	val p1Bold: Font,
	@SerializedName("nui_font_p1_link")
	val p1Link: Font,
	@SerializedName("nui_font_p2_regular")
	val p2Regular: Font,
	@SerializedName("nui_font_p2_bold")
	val p2Bold: Font,
	@SerializedName("nui_font_p2_link")
	val p2Link: Font,
	@SerializedName("nui_font_p3_regular")
	val p3Regular: Font,
	@SerializedName("nui_font_p3_bold")
	val p3Bold: Font,
	@SerializedName("nui_font_p3_link")
	val p3Link: Font,
	@SerializedName("nui_font_p4_regular")
	val p4Regular: Font,
	@SerializedName("nui_font_p4_bold")
	val p4Bold: Font,
	@SerializedName("nui_font_p4_link")
	val p4Link: Font,
	@SerializedName("nui_font_p5_regular")
	val p5Regular: Font,
	@SerializedName("nui_font_p5_bold")
	val p5Bold: Font,
	@SerializedName("nui_font_p5_link")
	val p5Link: Font,
) : TypographyAccessorsSuperAccessor {
	/**
	 * The list is ordered by size and then regular, bold, link, so p2Bold is the fifth item. A new
	 * constructor property is left out of this list unless it is also added here.
	 */
	override fun getAll() = listOf(
			p1Regular, p1Bold, p1Link,
			p2Regular, p2Bold, p2Link,
			p3Regular, p3Bold, p3Link,
			p4Regular, p4Bold, p4Link,
			p5Regular, p5Bold, p5Link,
	)
}
