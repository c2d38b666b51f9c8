/*
 * Runs the two remote car-part lookups, filter facets and part ads, on the IO dispatcher and
 * suspends the caller until the result arrives. Each call goes straight to
 * CarPartInfrastructureProvider.filtersRemote, so nothing is cached between calls.
 */
package com.belvibex.verticals.cars.search.view.fragments

import com.common.CarPartInfrastructureProvider
import com.belvibex.domain.model.carparts.FilterFacets
import com.belvibex.domain.model.carparts.SearchResult
import com.belvibex.verticals.base.widgets.v2.parts.SearchParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchCarPartsPresenter {

    suspend fun searchFilterFacetsWithOutCaching(searchParameters: SearchParameters):FilterFacets {
        // withContext returns only after its block finishes, so this lateinit is set before the
        // return reads it; an exception from the lookup propagates to the caller instead.
        lateinit var filterFacets: FilterFacets
        withContext(Dispatchers.IO){
            val infrastructureProvider = CarPartInfrastructureProvider
            filterFacets = infrastructureProvider.filtersRemote.findAllFilters(searchParameters.parameters);
        }
        return filterFacets
    }

    suspend fun searchPartAds(params:Map<String,String>):SearchResult{
        lateinit var listOfAds: SearchResult
        withContext(Dispatchers.IO) {
            val infrastructureProvider = CarPartInfrastructureProvider
            listOfAds = infrastructureProvider.filtersRemote.findAllParts(params)
        }
        return listOfAds
    }
}
