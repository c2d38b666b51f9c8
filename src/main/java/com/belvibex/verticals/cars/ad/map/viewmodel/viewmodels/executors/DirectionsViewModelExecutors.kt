/*
 * Runs the map screen's work as RxJava streams and pushes the results into the subclass's live
 * data. A directions request first stores the origin, then calls the use case and sends the
 * response through DirectionsControlFlow, and only then keeps its route. If the request fails, an
 * empty RouteToSeller is sent instead. A later user-data request gives back the stored location
 * and route. Every subscription is added to compositeDisposable.
 */
package com.belvibex.verticals.cars.ad.map.viewmodel.viewmodels.executors

import android.app.Application
import android.location.Location

import com.belvibex.verticals.base.data.net.responses.directions.MapRoute
import com.belvibex.verticals.cars.ad.map.viewmodel.controlflow.DirectionsControlFlow
import com.belvibex.verticals.cars.ad.map.viewmodel.controlflow.UserDataControlFlow
import com.belvibex.verticals.cars.ad.map.viewmodel.entities.RouteToSeller
import com.belvibex.verticals.cars.ad.map.viewmodel.usecases.GetDirectionsUseCase
import com.belvibex.verticals.cars.ad.map.viewmodel.userdata.MapsUserData
import com.belvibex.verticals.cars.ad.map.viewmodel.viewdata.DirectionsViewData
import com.belvibex.verticals.cars.mvvm.viewmodel.MvvmViewModel
import com.belvibex.verticals.cars.mvvm.viewmodel.OneShotLiveData

import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo

abstract class DirectionsViewModelExecutors(
    application: Application,
    private val getDirectionsUseCase: GetDirectionsUseCase
) : MvvmViewModel(application) {

    abstract val liveData: OneShotLiveData<DirectionsViewData>
    /**
     * Kept across calls, so getUserDataExecutor can return the last origin and route without
     * making a new request.
     */
    private val mapsUserData = MapsUserData()

    private fun setUserDataCurrentLocation(currentLocation: Location) {
        mapsUserData.setCurrentLocation(currentLocation)
    }

    private fun setUserDataRoute(route: MapRoute?) {
        mapsUserData.setRoute(route)
    }

    fun getDirectionsExecutor(
        currentLocation: Location,
        destinationLatitude: Double,
        destinationLongitude: Double
    ) {
        // Stored before the request starts, so the new origin is kept even when the request fails.
        setUserDataCurrentLocation(currentLocation)
        getDirectionsUseCase.execute(currentLocation.latitude, currentLocation.longitude,
            destinationLatitude, destinationLongitude)
            .compose(applySchedulers())
            .subscribe({ response ->
                DirectionsControlFlow.notifyViewWithRoute(liveData, response)
                // Saved only on success and only after the view has been notified. On error the
                // route from an earlier request stays.
                setUserDataRoute(response.route)
            }, { DirectionsControlFlow.notifyViewWithRoute(liveData, RouteToSeller()) })
            .addTo(compositeDisposable)
    }

    fun getUserDataExecutor() {
        // Emits the holder object itself, not a copy, so subscribers see the values stored when it
        // is read. It goes through the same schedulers as the directions results.
        Observable.just(mapsUserData)
            .compose(applySchedulers())
            .subscribe {
                UserDataControlFlow.notifyViewWithUserData(liveData, it)
            }
            .addTo(compositeDisposable)
    }

}
