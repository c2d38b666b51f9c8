/*
 * Holds one screen-size variant of a font token, filled by Gson from the serialized field names.
 * Each read of valueType returns a new, equal copy.
 */
package com.norravia.nexus.tokens.theme

import com.google.gson.annotations.SerializedName
import com.norravia.nexus.tokens.ValueProviding

data class FontData(
    @SerializedName("fontSize") val fontSize: Float,
    @SerializedName("family") val family: String,
    @SerializedName("weight") val weight: String,
    @SerializedName("lineHeight") val lineHeight: Float,
    @SerializedName("meta") val meta: Meta
) : ValueProviding<FontData> {
    override val valueType: FontData
        get() {
            return FontData(fontSize, family, weight, lineHeight, meta)
        }
}
