package com.belvibex.verticals.cars.startup.viewmodel.entities

/**
 * Settings of the i2 REST API that BaseHttpConfig carries; the API's base URL is
 * BaseHttpConfig.baseUrl.
 */
class I2Config
