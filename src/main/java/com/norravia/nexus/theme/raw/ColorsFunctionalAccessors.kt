/*
 * Wraps the color groups so that Gson reads them from a top-level "functional" JSON key.
 */
package com.norravia.nexus.theme.raw

import com.google.gson.annotations.SerializedName

class ColorsFunctionalAccessors(
    @SerializedName("functional")
    val functional: ColorsAccessors
)
