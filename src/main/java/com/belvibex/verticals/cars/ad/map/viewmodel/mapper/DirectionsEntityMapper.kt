package com.belvibex.verticals.cars.ad.map.viewmodel.mapper

import com.belvibex.verticals.base.data.net.responses.directions.GoogleDirectionsResponse
import com.belvibex.verticals.cars.ad.map.viewmodel.entities.RouteToSeller

/**
 * The first route of a valid directions response; an invalid or empty one means no route.
 */
class DirectionsEntityMapper {

    fun map(response: GoogleDirectionsResponse): RouteToSeller =
        if (response.isValid) RouteToSeller(route = response.routes.first()) else RouteToSeller()
}
