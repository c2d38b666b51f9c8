/*
 * Wraps the typography groups under the JSON key "functional".
 */
package com.norravia.nexus.theme.raw

import com.google.gson.annotations.SerializedName

class TypographyFunctionalAccessors(
    @SerializedName("functional") val functional : TypographyAccessors
)
