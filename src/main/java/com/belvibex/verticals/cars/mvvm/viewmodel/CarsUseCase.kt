package com.belvibex.verticals.cars.mvvm.viewmodel

/**
 * Marks the use cases of the Rx screens.
 */
interface CarsUseCase
