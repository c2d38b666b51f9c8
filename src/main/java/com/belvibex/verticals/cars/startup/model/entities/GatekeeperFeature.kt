package com.belvibex.verticals.cars.startup.model.entities

/**
 * One-time hints (tooltips) that Gatekeeper remembers as shown.
 */
enum class GatekeeperFeature {
    TooltipSegments
}
