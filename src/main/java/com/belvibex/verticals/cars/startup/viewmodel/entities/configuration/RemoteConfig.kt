package com.belvibex.verticals.cars.startup.viewmodel.entities.configuration

import com.belvibex.verticals.base.data.config.Config

/**
 * The values the startup service sends (and SharedPreferencesStartupConfigFacade stores), as
 * applied to the running app.
 */
class RemoteConfig(
    var countryId: String = "",
    var usefulLinks: List<Config.UsefulLink> = emptyList(),
    var fuels: List<Config.Fuels> = emptyList(),
    var tocAgreement: String? = null,
    var newsletterAgreement: String? = null
)
