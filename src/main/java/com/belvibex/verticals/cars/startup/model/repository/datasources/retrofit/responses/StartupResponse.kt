/*
 * Maps the startup JSON into version, user id, dealer flag, configuration and last-download
 * fields, and carries a throwable for failures. As a data class, its equality and copy cover all
 * seven constructor properties.
 */
package com.belvibex.verticals.cars.startup.model.repository.datasources.retrofit.responses

import com.fasterxml.jackson.annotation.JsonProperty
import com.belvibex.verticals.base.data.config.Config

/**
 * An [CarsServiceResponse] that maps to the startup JSON Object holding the
 * user data and the app [Config].
 */
data class StartupResponse(
        @JsonProperty("throwable") override var throwable: Throwable? = null,
        @JsonProperty("version") val version: Version? = null,
        @JsonProperty("user_id") val numericUserId: String? = null,
        @JsonProperty("is_dealer") val isDealer: Boolean = false,
        @JsonProperty("configuration") val config: Config? = null,
        @JsonProperty("lastDownloadTimestamp") var lastDownloadTimestamp: Long = 0,
        @JsonProperty("lastVersion") var lastVersion: String? = null
) : CarsServiceResponse(throwable) {

    /**
     * Valid only when no throwable is set and config is non-null, so a payload without
     * "configuration" is invalid even when the user fields are present.
     */
    override val isValid: Boolean
        get() = super.isValid && config != null
}
