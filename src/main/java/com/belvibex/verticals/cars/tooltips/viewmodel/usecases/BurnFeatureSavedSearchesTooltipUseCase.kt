package com.belvibex.verticals.cars.tooltips.viewmodel.usecases

import com.belvibex.verticals.cars.tooltips.model.models.TooltipsSavedSearchesModel
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Marks the saved-searches tooltip as seen, so it is never offered again.
 */
class BurnFeatureSavedSearchesTooltipUseCase @Inject constructor(private val model: TooltipsSavedSearchesModel) {

    fun execute(): Completable = model.setFeatureTooltipSavedSearchesBurned()
}
