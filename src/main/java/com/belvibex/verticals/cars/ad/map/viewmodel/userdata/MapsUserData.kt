package com.belvibex.verticals.cars.ad.map.viewmodel.userdata

import android.location.Location
import com.belvibex.verticals.base.data.net.responses.directions.MapRoute

/**
 * The user's last known location and the last route drawn to the seller.
 */
class MapsUserData {

    var currentLocation: Location? = null
        private set

    var route: MapRoute? = null
        private set

    fun setCurrentLocation(location: Location) {
        currentLocation = location
    }

    fun setRoute(route: MapRoute?) {
        this.route = route
    }
}
