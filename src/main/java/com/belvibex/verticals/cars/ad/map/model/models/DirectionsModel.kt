/*
 * Asks the maps directions service for a route between two points and returns it as an Observable.
 * The request goes through the repository manager's maps Retrofit instance.
 */
package com.belvibex.verticals.cars.ad.map.model.models

import com.belvibex.verticals.base.data.net.responses.directions.GoogleDirectionsResponse
import com.belvibex.verticals.cars.mvvm.model.CarsModel
import com.belvibex.verticals.cars.mvvm.model.repository.RepositoryManager
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Driving directions from the user's position to the seller's.
 */
class DirectionsModel @Inject constructor(
    override val repositoryManager: RepositoryManager
) : CarsModel {

    /**
     * Each point becomes "lat,lon" through default Double formatting; for example, 52.2 and 21.0
     * give "52.2,21.0". The mode stays at the service's default.
     */
    fun getDirections(
        sourceLatitude: Double,
        sourceLongitude: Double,
        destinationLatitude: Double,
        destinationLongitude: Double
    ): Observable<GoogleDirectionsResponse> =
        repositoryManager.googleRetrofit.getRetrofitServices(DirectionsService::class.java)
            .getDirections("$sourceLatitude,$sourceLongitude", "$destinationLatitude,$destinationLongitude")
}
