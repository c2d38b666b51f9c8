/*
 * Maps each font style to the string identifier held in fontId, for example Geomanist-Medium for
 * FONT_FAMILY_GEOMANIST_MEDIUM.
 */
package com.norravia.nexus.foundations.font

enum class NexusFontFamily(val fontId: String) {
    FONT_FAMILY_SF_PRO_REGULAR("SFProText-Regular"),
    FONT_FAMILY_SF_PRO_BOLD("SFProText-Bold"),
    FONT_FAMILY_SF_PRO_DISPLAY_REGULAR("SFProDisplay-Regular"),
    FONT_FAMILY_SF_PRO_DISPLAY_BOLD("SFProDisplay-Bold"),
    FONT_FAMILY_GEOMANIST_MEDIUM("Geomanist-Medium"),
    FONT_FAMILY_GEOMANIST_REGULAR("Geomanist")
}
