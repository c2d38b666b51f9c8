package com.belvibex.verticals.cars.startup.model.entities.countryconfiguration

import android.content.Context
import android.net.Uri
import com.belvibex.verticals.cars.BuildConfig
import com.belvibex.verticals.cars.startup.viewmodel.entities.BaseHttpConfig
import com.belvibex.verticals.cars.startup.viewmodel.entities.I2Config
import com.belvibex.verticals.cars.startup.viewmodel.entities.StagingConfig
import com.belvibex.verticals.cars.startup.viewmodel.entities.UserAgent

/**
 * The marketplace's hosts: the site, its i2 REST API (baseUrl) and the catalog API. When QA has
 * switched staging on (SharedPreferencesStagingHelper), BaseHttpConfig points them at the staging
 * host instead.
 */
class HttpConfig(context: Context) : BaseHttpConfig(
    context = context,
    host = "$HOST/",
    domain = BuildConfig.DOMAIN_URL,
    allowedDomains = mutableListOf(HOST),
    userAgent = UserAgent,
    catalogUserAgent = UserAgent.getProductionUserAgent(context),
    catalogDomain = CATALOG_HOST,
    catalogXKey = "",
    stagingConfig = STAGING_CONFIG,
    i2Config = I2Config()
) {

    companion object {
        /**
         * The host of the build's domain (BuildConfig.DOMAIN_URL).
         */
        val HOST: String = Uri.parse(BuildConfig.DOMAIN_URL).host.orEmpty()
        const val CATALOG_HOST = "catalog.autoportal.example"

        val STAGING_CONFIG = StagingConfig(
            forceStagingEnvironment = BuildConfig.FORCE_STAGING,
            domainStaging = "staging.autoportal.example",
            userAgentStaging = "staging",
            authUsername = null,
            authPassword = null,
            ignoreSslHandshake = false,
            catalogDomain = "catalog.staging.autoportal.example"
        )
    }
}
