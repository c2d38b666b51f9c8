package com.belvibex.verticals.cars.tooltips.viewmodel.usecases

import com.belvibex.verticals.cars.tooltips.model.models.TooltipsSavedSearchesModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The saved-searches tooltip is offered to a user who never used saved searches, while the
 * tooltip is not burned, when the current search (category, make, model) was already run
 * before. A search seen for the first time is remembered.
 */
class IsSavedSearchesTooltipToShowUseCase @Inject constructor(private val model: TooltipsSavedSearchesModel) {

    fun execute(): Observable<Boolean> {
        return model.isFeatureTooltipSavedSearchesToShow()
            .flatMap { toShow ->
                if (!toShow) Observable.just(false) else model.hasUserNeverUsedSavedSearches()
            }
            .flatMap { neverUsed ->
                if (!neverUsed) Observable.just(false) else isRepeatedSearch()
            }
    }

    private fun isRepeatedSearch(): Observable<Boolean> {
        return model.getSearchCriteriaAsTooltipSearch()
            .toObservable()
            .flatMap { search ->
                model.getTooltipSearch(search.searchId).map { stored ->
                    val seenBefore = stored.searchId.isNotEmpty() && stored.searchId == search.searchId
                    if (!seenBefore) {
                        model.setTooltipSearch(search)
                    }
                    seenBefore
                }
            }
    }
}
