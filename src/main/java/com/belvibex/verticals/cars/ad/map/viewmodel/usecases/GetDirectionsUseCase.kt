/*
 * Fetches directions between two coordinate pairs from the injected DirectionsModel and converts
 * each emitted result into a RouteToSeller. The mapper is created inside the class rather than
 * injected.
 */
package com.belvibex.verticals.cars.ad.map.viewmodel.usecases

import com.belvibex.verticals.cars.ad.map.model.models.DirectionsModel
import com.belvibex.verticals.cars.ad.map.viewmodel.entities.RouteToSeller
import com.belvibex.verticals.cars.ad.map.viewmodel.mapper.DirectionsEntityMapper
import com.belvibex.verticals.cars.mvvm.viewmodel.CarsUseCase

import io.reactivex.Observable

import javax.inject.Inject

class GetDirectionsUseCase @Inject constructor(private val directionsModel: DirectionsModel) : CarsUseCase {

    private val directionsEntityMapper = DirectionsEntityMapper()

    /**
     * Coordinates are passed on in source-then-destination order. The returned Observable emits
     * one mapped RouteToSeller for each item the model emits.
     */
    fun execute(sourceLatitude: Double,
                sourceLongitude: Double,
                destinationLatitude: Double,
                destinationLongitude: Double): Observable<RouteToSeller> =
            directionsModel.getDirections(sourceLatitude,
                    sourceLongitude,
                    destinationLatitude,
                    destinationLongitude).map {
                directionsEntityMapper.map(it)
            }
}
