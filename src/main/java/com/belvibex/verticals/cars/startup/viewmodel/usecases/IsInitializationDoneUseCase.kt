package com.belvibex.verticals.cars.startup.viewmodel.usecases

import com.belvibex.verticals.cars.mvvm.viewmodel.CarsUseCase
import com.belvibex.verticals.cars.startup.model.models.InitializerModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Emits whether the cached startup data can be used without a new initialization round.
 */
class IsInitializationDoneUseCase @Inject constructor(
    private val initializerModel: InitializerModel
) : CarsUseCase {

    fun execute(): Observable<Boolean> = initializerModel.isInitializationDataValid()
}
