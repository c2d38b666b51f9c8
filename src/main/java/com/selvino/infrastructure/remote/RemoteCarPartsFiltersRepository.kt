/*
 * Answers filter facet and part searches by passing the caller's query map unchanged to
 * CarsPartsApi; both calls go through wrapHttpErrorAsInfraErrorWithCause, so their HTTP errors are
 * handled the same way.
 */
package com.selvino.infrastructure.remote

import com.belvibex.domain.model.carparts.FilterFacets
import com.belvibex.domain.model.carparts.SearchResult
import com.belvibex.infrastructure.net.wrapHttpErrorAsInfraErrorWithCause
import com.selvino.infrastructure.FilterFacetsRepository

class RemoteCarPartsFiltersRepository(private val api: CarsPartsApi) : FilterFacetsRepository {

    override suspend fun findAllFilters(params: Map<String, String>): FilterFacets =
        wrapHttpErrorAsInfraErrorWithCause { api.getFilterFacets(params) }

    override suspend fun findAllParts(params: Map<String, String>): SearchResult =
        wrapHttpErrorAsInfraErrorWithCause { api.getParts(params) }
}
