package com.belvibex.verticals.cars.ad.map.viewmodel.controlflow

import androidx.lifecycle.MutableLiveData
import com.belvibex.verticals.cars.ad.map.viewmodel.userdata.MapsUserData
import com.belvibex.verticals.cars.ad.map.viewmodel.viewdata.DirectionsViewData

/**
 * Hands the kept location and route back to the view, e.g. after the screen is recreated.
 */
object UserDataControlFlow {

    fun notifyViewWithUserData(liveData: MutableLiveData<DirectionsViewData>, userData: MapsUserData) {
        liveData.value = DirectionsViewData(
            DirectionsViewData.Event.UserDataRetrieved,
            userDataRoute = userData.route,
            userDataCurrentLocation = userData.currentLocation,
        )
    }
}
