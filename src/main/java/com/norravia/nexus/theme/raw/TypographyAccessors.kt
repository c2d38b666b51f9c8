/*
 * Groups the headline, paragraph and label typography sets read from the matching JSON keys.
 */
package com.norravia.nexus.theme.raw

import com.google.gson.annotations.SerializedName

data class TypographyAccessors(
    @SerializedName("headline") val headlineTypography: HeadlineTypography,
    @SerializedName("paragraph") val paragraphTypography: ParagraphTypography,
    @SerializedName("label") val labelTypography: LabelTypography
) {

    /**
     * Returns the three sets in fixed order: headline, paragraph, then label.
     */
    fun getAll(): List<TypographyAccessorsSuperAccessor> = listOf(
        headlineTypography,
        paragraphTypography,
        labelTypography
    )
}
