/*
 * Read-only view over ConfigurationViewModel. Country and config are fetched on each access, so
 * getConfig reflects the latest updateRemoteConfiguration, and that call only forwards to the view
 * model.
 */
package com.belvibex.verticals.cars.startup.viewmodel.entities

import com.belvibex.verticals.base.data.config.Config
import com.belvibex.verticals.cars.startup.viewmodel.entities.configuration.Country
import com.belvibex.verticals.cars.startup.viewmodel.viewmodels.ConfigurationViewModel

/**
 * The app's configuration: the market (country) and the startup Config.
 */
class AppConfig(private val configurationViewModel: ConfigurationViewModel) {

    val country: Country
        get() = configurationViewModel.country

    fun getConfig(): Config? = configurationViewModel.config

    fun updateRemoteConfiguration() {
        configurationViewModel.updateRemoteConfiguration()
    }
}
