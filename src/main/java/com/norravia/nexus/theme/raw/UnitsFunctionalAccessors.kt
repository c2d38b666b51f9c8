package com.norravia.nexus.theme.raw

import com.google.gson.annotations.SerializedName

/**
 * Gson model for the "functional" units section.
 */
class UnitsFunctionalAccessors(
    @SerializedName("functional")
    val functional: UnitsAccessors
)
