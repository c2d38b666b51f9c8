/*
 * Wraps an optional payload with text fields; description and amount default to empty strings,
 * while data and type default to null.
 */
package com.belvibex.verticals.cars.stats.common

data class GraphData<T>(
        val description: String?="",
        val amount : String? = "",
        val data: T? = null,
        val type : String? = null
)
