package com.belvibex.verticals.cars.startup.viewmodel.entities.configuration

import java.util.Locale

/**
 * The market the app runs for: its locale, deep-link scheme and fixed settings, plus what the
 * startup service sends (remoteConfig, gatekeeperConfig).
 */
class Country(
    val locale: Locale,
    val deeplinkScheme: String,
    val startupMinimumVersion: Int,
    val defaultListType: Int,
    val trackersConfig: TrackersConfig,
    val postAdConfig: PostAdConfig,
    val applicationConfig: ApplicationConfig,
    val remoteConfig: RemoteConfig = RemoteConfig(),
    val gatekeeperConfig: GatekeeperConfig = GatekeeperConfig()
)
