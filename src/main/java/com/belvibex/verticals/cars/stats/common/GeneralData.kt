/*
 * Nullable stat display values; the text fields default to empty, while variation and the flag
 * default to null.
 */
package com.belvibex.verticals.cars.stats.common

data class GeneralData(
    val description: String? = "",
    val amountInfo: String? = "",
    val amount: String? = "",
    val variation: String? = null,
    val isCallTracking: Boolean? = null
)
