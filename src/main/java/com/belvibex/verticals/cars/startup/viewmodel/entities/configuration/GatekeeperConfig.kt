package com.belvibex.verticals.cars.startup.viewmodel.entities.configuration

/**
 * Features the startup service switches on or off ("activeFeatures"). The defaults are those
 * SharedPreferencesStartupConfigFacade starts from.
 */
class GatekeeperConfig(
    var enableAdPosting: Boolean = true,
    var enableNinja: Boolean = true,
    var enableOnboarding: Boolean = false,
    var enableAdPriceCalculator: Boolean = false,
    var enableTutorial: Boolean = false
)
