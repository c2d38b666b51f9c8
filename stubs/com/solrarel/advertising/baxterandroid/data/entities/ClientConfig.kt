// Stand-in for the baxter ads SDK: where the ad configuration is fetched from and for which site.
package com.solrarel.advertising.baxterandroid.data.entities

data class ClientConfig(
    val baseUrl: String,
    val urlPath: String?,
    val siteCode: String,
    val userAgent: String? = null,
    val customTargeting: Map<String, String>? = null,
    val isDebug: Boolean = false,
    val isLoggingEnabled: Boolean = false,
)
