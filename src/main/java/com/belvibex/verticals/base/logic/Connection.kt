package com.belvibex.verticals.base.logic

import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig

/**
 * Where the legacy REST API is: the country's API address from [HttpConfig] (the staging one when
 * staging is on).
 */
class Connection(private val httpConfig: HttpConfig) {

    val baseUrl: String
        get() = httpConfig.baseUrl
}
