package com.belvibex.verticals.cars.startup.viewmodel.entities.configuration.trackers

/**
 * The New Relic agent's application token; an empty token leaves the agent off.
 */
data class NewRelicConfig(val token: String)
