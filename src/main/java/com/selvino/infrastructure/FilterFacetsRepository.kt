package com.selvino.infrastructure

import com.belvibex.domain.model.carparts.FilterFacets
import com.belvibex.domain.model.carparts.SearchResult
import com.selvino.infrastructure.db.entities.DeliveryKeyValueEntity
import com.selvino.infrastructure.db.entities.NewUsedKeyValueEntity
import com.selvino.infrastructure.db.entities.PartTypeKeyValueEntity
import com.selvino.infrastructure.db.entities.PrivateBusinessKeyValueEntity

/**
 * The filters of the car parts search. The remote side answers the facets and the parts found for
 * a query; the local side keeps the options the user picked in each filter, as query parameters.
 * A side answers only its own calls: the others throw [UnsupportedOperationException].
 */
interface FilterFacetsRepository {

    suspend fun findAllFilters(params: Map<String, String>): FilterFacets = unsupported()

    suspend fun findAllParts(params: Map<String, String>): SearchResult = unsupported()

    suspend fun getAllFilterFacetsQueryParameters(): Map<String, String> = unsupported()

    suspend fun deleteAllQueryParameters(): Unit = unsupported()

    suspend fun deletePartTypeParameters(): Unit = unsupported()

    suspend fun savePartTypeParameters(option: PartTypeKeyValueEntity): Unit = unsupported()

    suspend fun deleteNewUsedParameters(): Unit = unsupported()

    suspend fun saveNewUsedParameters(options: List<NewUsedKeyValueEntity>): Unit = unsupported()

    suspend fun deleteDeliveryParameters(): Unit = unsupported()

    suspend fun saveDeliveryParameters(options: List<DeliveryKeyValueEntity>): Unit = unsupported()

    suspend fun deletePrivateBusinessParameters(): Unit = unsupported()

    suspend fun savePrivateBusinessParameters(options: List<PrivateBusinessKeyValueEntity>): Unit = unsupported()

    private fun unsupported(): Nothing =
        throw UnsupportedOperationException("${javaClass.simpleName} does not keep this part of the filters")
}
