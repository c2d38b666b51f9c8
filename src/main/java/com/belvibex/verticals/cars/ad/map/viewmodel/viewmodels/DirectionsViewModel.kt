/*
 * Lets the map view ask for a route from the current location to a destination, or for the last
 * stored location and route. Both calls go to the inherited executors, and those publish every
 * result through the one-shot live data declared here.
 */
package com.belvibex.verticals.cars.ad.map.viewmodel.viewmodels

import android.app.Application
import android.location.Location

import com.belvibex.verticals.cars.ad.map.viewmodel.usecases.GetDirectionsUseCase
import com.belvibex.verticals.cars.ad.map.viewmodel.viewdata.DirectionsViewData
import com.belvibex.verticals.cars.ad.map.viewmodel.viewmodels.executors.DirectionsViewModelExecutors
import com.belvibex.verticals.cars.mvvm.viewmodel.OneShotLiveData

import javax.inject.Inject

class DirectionsViewModel @Inject constructor(
    application: Application,
    getDirectionsUseCase: GetDirectionsUseCase
) : DirectionsViewModelExecutors(application, getDirectionsUseCase) {

    /**
     * The executors base class reads this property, so directions results and user data both reach
     * the view through this one instance.
     */
    override val liveData = OneShotLiveData<DirectionsViewData>()

    fun getDirections(
        currentLocation: Location,
        destinationLatitude: Double,
        destinationLongitude: Double
    ) {
        getDirectionsExecutor(currentLocation, destinationLatitude, destinationLongitude)
    }

    fun getUserData() {
        getUserDataExecutor()
    }

}
