/*
 * Builds the last-search screen model for one category. It fetches the last search and maps its
 * ads. It derives the display filters and a see-all action from the filters in the response. Any
 * non-success result yields a model holding only the category id.
 */
package com.daltatix.lastsearch.domain

import com.belvibex.domain.ads.GetCarAdsResult
import com.belvibex.domain.search.lastsearch.usecase.GetLastSearchUseCase
import com.daltatix.lastsearch.domain.filters.FetchDisplayFilters
import com.daltatix.lastsearch.presentation.mapper.LastSearchAdModelToSimpleAdModelMapper
import com.daltatix.lastsearch.presentation.udf.LastSearchAction
import com.daltatix.lastsearch.ui.compose.LastSearchUiModel

import javax.inject.Inject

class LastSearchInitUseCase @Inject constructor(
    private val getLastSearchUseCase: GetLastSearchUseCase,
    private val mapper: LastSearchAdModelToSimpleAdModelMapper,
    private val filters: FetchDisplayFilters,
) {

    suspend operator fun invoke(action: LastSearchAction.Init): LastSearchUiModel {
        val response = getLastSearchUseCase(action.catId.toInt())
        response.toString()
        return when (response) {
            is GetCarAdsResult.Success ->
                LastSearchUiModel(
                    ads = response.data.carAdsList.mapIndexed { index, carAdsEntityModel ->
                        mapper.mapFrom(carAdsEntityModel, index)
                    }.filterNotNull(),
                    filters = filters(action.catId, response.data.filters),
                    seeAllAction = LastSearchAction.SeeAllAction(
                        action.catId,
                        response.data.filters
                    ),
                    categoryId = action.catId,
                )

            else -> LastSearchUiModel(
                categoryId = action.catId,
            )
        }
    }
}
