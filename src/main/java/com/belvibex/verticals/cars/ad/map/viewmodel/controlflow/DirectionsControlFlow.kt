package com.belvibex.verticals.cars.ad.map.viewmodel.controlflow

import androidx.lifecycle.MutableLiveData
import com.belvibex.verticals.cars.ad.map.viewmodel.entities.RouteToSeller
import com.belvibex.verticals.cars.ad.map.viewmodel.viewdata.DirectionsViewData

/**
 * A found route is drawn on the map; otherwise the view says that no route was found.
 */
object DirectionsControlFlow {

    fun notifyViewWithRoute(liveData: MutableLiveData<DirectionsViewData>, route: RouteToSeller) {
        liveData.value = if (route.isRouteValid) {
            DirectionsViewData(DirectionsViewData.Event.DrawRouteOnMap, route)
        } else {
            DirectionsViewData(DirectionsViewData.Event.RouteNotFound, route)
        }
    }
}
