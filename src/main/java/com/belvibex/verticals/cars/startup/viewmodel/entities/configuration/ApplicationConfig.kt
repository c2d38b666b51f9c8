package com.belvibex.verticals.cars.startup.viewmodel.entities.configuration

/**
 * Versions of app features that differ between markets.
 */
class ApplicationConfig(val locationToolVersion: Double)
