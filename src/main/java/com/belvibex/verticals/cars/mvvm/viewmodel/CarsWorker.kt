package com.belvibex.verticals.cars.mvvm.viewmodel

/**
 * The photo workers' name for a NetworkFacadeHolder.
 */
interface CarsWorker : NetworkFacadeHolder
