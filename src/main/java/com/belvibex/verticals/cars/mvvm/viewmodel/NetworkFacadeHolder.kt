package com.belvibex.verticals.cars.mvvm.viewmodel

import com.belvibex.verticals.base.logic.CarsNetworkFacade

/**
 * A worker that needs the network facade; DaggerWorkerFactory sets it before the work runs.
 */
interface NetworkFacadeHolder {
    var carsNetworkFacade: CarsNetworkFacade
}
