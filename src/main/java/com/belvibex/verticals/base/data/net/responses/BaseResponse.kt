/*
 * Common response base that maps the JSON status, message and throwable fields and passes the
 * throwable on to CarsServiceResponse; subclasses add their own payload fields.
 */
package com.belvibex.verticals.base.data.net.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.belvibex.verticals.cars.startup.model.repository.datasources.retrofit.responses.CarsServiceResponse
import kotlinx.android.parcel.Parcelize

@JsonIgnoreProperties(ignoreUnknown = true)
@Deprecated("Avoid using base response")
@Parcelize
open class BaseResponse(
        @JsonProperty("throwable")
        override val throwable: Throwable? = null,

        /** status description */
        @JsonProperty("status")
        var status: String? = null,

        /** status message */
        @JsonProperty("message")
        var message: String? = null
) : CarsServiceResponse(throwable) {

    /**
     * False unless the parsed status equals Success, so a null from statusType() also yields
     * false.
     */
    val isSucceeded: Boolean get() = statusType()?.let { it == ResponseStatus.Success } ?: false

    fun statusType() = ResponseStatus.fromName(status)
}
