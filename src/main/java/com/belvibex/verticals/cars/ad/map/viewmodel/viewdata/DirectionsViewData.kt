/*
 * Bundles an event tag with optional route and user-location data; only the event has to be
 * supplied.
 */
package com.belvibex.verticals.cars.ad.map.viewmodel.viewdata

import android.location.Location

import com.belvibex.verticals.base.data.net.responses.directions.MapRoute
import com.belvibex.verticals.cars.ad.map.viewmodel.entities.RouteToSeller

data class DirectionsViewData(
        var event: Event,
        var route: RouteToSeller = RouteToSeller(),
        var userDataRoute: MapRoute? = null,
        var userDataCurrentLocation: Location? = null) {

    /**
     * Kinds of update this view data can carry.
     */
    enum class Event {
        DrawRouteOnMap,
        RouteNotFound,
        UserDataRetrieved,
    }
}
