/*
 * Holds the HTTP hosts, user agent and catalog settings, and on construction swaps the production
 * hosts for staging ones when StagingConfig reports staging active.
 */
package com.belvibex.verticals.cars.startup.viewmodel.entities

import android.content.Context

open class BaseHttpConfig(val context: Context,
                          var host: String,
                          var domain: String,
                          var allowedDomains: MutableList<String>,
                          var baseUrl: String = "${domain}i2/",
                          var userAgent: UserAgent,
                          var catalogUserAgent: String,
                          var catalogDomain: String,
                          var catalogXKey: String,
                          val stagingConfig: StagingConfig,
                          val i2Config: I2Config) {

    init {
        // An active staging environment overrides the production hosts
        if (stagingConfig.isStagingEnvironmentActive(context)) {
            domain = "https://${stagingConfig.domainStaging}/"
            host = "${stagingConfig.domainStaging}/"
            // This changes the caller's list, so the staging host is allowed alongside the
            // production domains.
            allowedDomains.add(stagingConfig.domainStaging)
            baseUrl = "${domain}i2/"
            catalogDomain = stagingConfig.catalogDomain
        }
    }

}
