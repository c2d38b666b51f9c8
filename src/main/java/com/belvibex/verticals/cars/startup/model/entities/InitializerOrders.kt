package com.belvibex.verticals.cars.startup.model.entities

/**
 * Which data sets one initialization round must download even when a valid cached copy exists.
 */
data class InitializerOrders(
    val forceParametersNetworkDownload: Boolean,
    val forceCategoriesNetworkDownload: Boolean,
    val forceStartupNetworkDownload: Boolean
)
