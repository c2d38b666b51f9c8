/*
 * Wraps the routes array of a directions reply, parsed by Jackson and carried as a Parcelable,
 * inside a CarsServiceResponse that can also hold a throwable.
 */
package com.belvibex.verticals.base.data.net.responses.directions

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.belvibex.verticals.cars.startup.model.repository.datasources.retrofit.responses.CarsServiceResponse
import java.util.ArrayList
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
class GoogleDirectionsResponse(
        override var throwable: Throwable? = null,
        @JsonProperty("routes")
        var routes: ArrayList<MapRoute> = ArrayList()
) : CarsServiceResponse(throwable), Parcelable {
    /**
     * Valid only if the parent check passes and at least one route was parsed, so an empty routes
     * list counts as an unusable reply.
     */
    override val isValid: Boolean
        get() = super.isValid && routes.isNotEmpty()
}
