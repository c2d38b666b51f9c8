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
 * host instead. The site's domain is BuildConfig.DOMAIN_URL unless the system property
 * DOMAIN_PROPERTY names another one (tests and the start command point it at the local backend).
 */
class HttpConfig(context: Context) : BaseHttpConfig(
    context = context,
    host = HOST,
    domain = DOMAIN,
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
         * The system property that replaces BuildConfig.DOMAIN_URL, e.g. "http://localhost:8080/".
         */
        const val DOMAIN_PROPERTY = "app.domain"

        /**
         * The site's domain, read on every call: DOMAIN_PROPERTY when set, else BuildConfig.DOMAIN_URL.
         */
        val DOMAIN: String
            get() = System.getProperty(DOMAIN_PROPERTY)?.takeIf { it.isNotBlank() } ?: BuildConfig.DOMAIN_URL

        /**
         * The host of the domain (DOMAIN).
         */
        val HOST: String
            get() = Uri.parse(DOMAIN).host.orEmpty()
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
