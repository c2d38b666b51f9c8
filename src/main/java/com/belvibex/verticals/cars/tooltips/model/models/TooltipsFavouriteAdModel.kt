/*
 * Stores a TooltipAd in the tooltip database through TooltipDbFacade, using the injected
 * repository manager, and passes on the facade's result as a Single.
 */
package com.belvibex.verticals.cars.tooltips.model.models

import com.belvibex.verticals.base.data.ParamFieldsController
import com.belvibex.verticals.cars.mvvm.model.CarsModel
import com.belvibex.verticals.cars.startup.model.repository.StartupRepositoryManager
import com.belvibex.verticals.cars.tooltips.model.repository.datasources.room.TooltipDbFacade
import com.belvibex.verticals.cars.tooltips.model.repository.datasources.room.entities.TooltipAd
import io.reactivex.Single
import javax.inject.Inject

/**
 * Tooltips favorite ad model.
 *
 * @param repositoryManager the repository manager
 */
class TooltipsFavouriteAdModel @Inject constructor(override val repositoryManager: StartupRepositoryManager,
                                                   val paramFieldsController: ParamFieldsController) : CarsModel {
    /**
     * The insert is deferred and runs only when the returned Single is subscribed. The Single then
     * emits the Long that the DAO insert returns.
     */
    fun setTooltipAd(tooltipAd: TooltipAd): Single<Long> {
        return TooltipDbFacade.insertAd(repositoryManager, tooltipAd)
    }
}
