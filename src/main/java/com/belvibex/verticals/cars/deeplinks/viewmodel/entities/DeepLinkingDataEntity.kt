/*
 * Holds the type key and data string from a deep link response.
 */
package com.belvibex.verticals.cars.deeplinks.viewmodel.entities

data class DeepLinkingDataEntity(
        val type: String,
        val data: String)
