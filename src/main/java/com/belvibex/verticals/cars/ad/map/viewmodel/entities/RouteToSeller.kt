/*
 * Holds an optional map route together with a status that defaults to not found.
 */
package com.belvibex.verticals.cars.ad.map.viewmodel.entities

import com.belvibex.verticals.base.data.net.responses.directions.MapRoute

data class RouteToSeller(
        var status: RouteStatus = RouteStatus.LocationNotFound,
        var route: MapRoute? = null) {
    /**
     * Passing a non-null route forces the status to LocationFound, even if LocationNotFound was
     * passed explicitly.
     */
    init {
        if (route != null) {
            status = RouteStatus.LocationFound
        }
    }

    val isRouteValid: Boolean
        get() = status == RouteStatus.LocationFound

}
