package com.daltatix.anticorruption.ad

/**
 * The ad source of the legacy i2 API, built on [I2AdApi] by InfrastructureProvider.
 */
class RemoteLegacyAd(private val api: I2AdApi)
