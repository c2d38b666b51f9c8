/*
 * Hands the injected ConfigurationModel and the caller's orders to InitializerModel, which
 * produces the round's results as an Observable. This class adds no logic, scheduling or error
 * handling of its own.
 */
package com.belvibex.verticals.cars.startup.viewmodel.usecases

import com.belvibex.verticals.cars.mvvm.viewmodel.CarsUseCase
import com.belvibex.verticals.cars.startup.model.entities.InitializationResult
import com.belvibex.verticals.cars.startup.model.entities.InitializerOrders
import com.belvibex.verticals.cars.startup.model.models.ConfigurationModel
import com.belvibex.verticals.cars.startup.model.models.InitializerModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Runs one initialization round (parameters, categories, startup) with the given orders.
 */
class GetInitializationDataUseCase @Inject constructor(
    private val initializerModel: InitializerModel,
    private val configurationModel: ConfigurationModel
) : CarsUseCase {

    fun execute(initializerOrders: InitializerOrders): Observable<InitializationResult> =
        initializerModel.getInitializationData(configurationModel, initializerOrders)
}
