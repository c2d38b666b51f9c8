package com.belvibex.verticals.cars.startup.viewmodel.entities.configuration

/**
 * Posting options of the market: which price options the form offers.
 */
class PostAdConfig(
    val market: String,
    val grossNetPriceOption: Boolean,
    val negotiablePriceOption: Boolean
)
