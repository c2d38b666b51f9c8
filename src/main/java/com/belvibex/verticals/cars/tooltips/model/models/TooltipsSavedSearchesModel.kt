/*
 * Serves the saved-searches tooltip by combining tooltip-search database queries,
 * shared-preference flags and the live search criteria. getSearchCriteriaAsTooltipSearch turns the
 * current filters into a TooltipSearch whose searchId can then be looked up with getTooltipSearch.
 * setTooltipSearch stores such a record. Burning the feature sets a preference flag and clears the
 * searches table.
 */
package com.belvibex.verticals.cars.tooltips.model.models

import com.belvibex.verticals.base.data.ParamFieldsController
import com.belvibex.verticals.cars.mvvm.model.CarsModel
import com.belvibex.verticals.cars.startup.model.repository.StartupRepositoryManager
import com.belvibex.verticals.cars.tooltips.helpers.TooltipSearchHelper
import com.belvibex.verticals.cars.tooltips.model.repository.datasources.room.TooltipDbFacade
import com.belvibex.verticals.cars.tooltips.model.repository.datasources.room.entities.TooltipSearch
import com.belvibex.verticals.cars.tooltips.model.repository.datasources.sharedpreferences.SharedPreferencesTooltips
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class TooltipsSavedSearchesModel @Inject constructor(override val repositoryManager: StartupRepositoryManager,
                                                     val paramFieldsController: ParamFieldsController) : CarsModel {

    fun getNumberOfSavedSearches(): Single<Int> {
        return TooltipDbFacade.getNumberOfSearches(repositoryManager)
    }

    /**
     * Single.just evaluates the helper as soon as this method is called, not on subscribe, so the
     * result reflects the filters at call time.
     */
    fun getSearchCriteriaAsTooltipSearch(): Single<TooltipSearch> {
        return Single.just(TooltipSearchHelper.getSearchCriteriaAsTooltipSearch(paramFieldsController))
    }

    fun getTooltipSearch(searchId: String): Observable<TooltipSearch> {
        return TooltipDbFacade.getSearch(repositoryManager, searchId)
    }

    /**
     * This method and the next read the preference once, at call time, and wrap the value, so an
     * Observable that already exists never sees later changes.
     */
    fun hasUserNeverUsedSavedSearches(): Observable<Boolean> {
        return Observable.just(SharedPreferencesTooltips.getNeverUsedSavedSearches(repositoryManager))
    }

    fun isFeatureTooltipSavedSearchesToShow(): Observable<Boolean> {
        return Observable.just(!SharedPreferencesTooltips.isFeatureTooltipSavedSearchesBurned(repositoryManager))
    }

    /**
     * Both steps run only on subscribe: first the flag is written, then the table is dropped.
     */
    fun setFeatureTooltipSavedSearchesBurned(): Completable {
        return Completable.fromAction {
            SharedPreferencesTooltips.setFeatureTooltipSavedSearchesBurned(repositoryManager)
            TooltipDbFacade.dropTableTooltipSearches(repositoryManager)
        }
    }

    /**
     * Calls the facade directly rather than deferring the work behind an Rx type, so the write
     * starts when this method is called.
     */
    fun setTooltipSearch(tooltipSearch: TooltipSearch) {
        TooltipDbFacade.insertSearch(repositoryManager, tooltipSearch)
    }

}
