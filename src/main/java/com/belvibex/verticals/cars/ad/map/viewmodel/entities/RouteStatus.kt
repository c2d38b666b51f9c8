/*
 * Two values that record whether a route location was found or not.
 */
package com.belvibex.verticals.cars.ad.map.viewmodel.entities

enum class RouteStatus {
    LocationFound,
    LocationNotFound,
}
