/*
 * Serves the local side of FilterFacetsRepository by mapping each call onto CarsPartsDao; the
 * remote calls keep the interface's default and throw. Each method hands its DAO work to onScope,
 * so the blocking DAO calls run on whatever dispatcher the given scope uses while the suspending
 * caller waits.
 */
package com.selvino.infrastructure.db

import com.selvino.infrastructure.FilterFacetsRepository
import com.selvino.infrastructure.db.dao.CarsPartsDao
import com.selvino.infrastructure.db.entities.DeliveryKeyValueEntity
import com.selvino.infrastructure.db.entities.NewUsedKeyValueEntity
import com.selvino.infrastructure.db.entities.PartTypeKeyValueEntity
import com.selvino.infrastructure.db.entities.PrivateBusinessKeyValueEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * The picked options of the car parts filters, kept in [CarsPartsDao]. Every call runs on [scope]
 * and the caller waits for it.
 */
class DBCarPartsFiltersRepository(
    private val dao: CarsPartsDao,
    private val scope: CoroutineScope
) : FilterFacetsRepository {

    /**
     * The block runs in async on scope, and await returns its value or rethrows its exception. If
     * scope has a plain Job, that failure also cancels the scope's other children, and a cancelled
     * scope makes await throw.
     */
    private suspend fun <T> onScope(block: CarsPartsDao.() -> T): T = scope.async { dao.block() }.await()

    /**
     * Every stored option with a value, name to value; a later table overwrites a name an
     * earlier one gave.
     */
    override suspend fun getAllFilterFacetsQueryParameters(): Map<String, String> = onScope {
        (getPartTypeQueryParameters().map { it.name to it.value } +
            getNewUsedQueryParameters().map { it.name to it.value } +
            getDeliveryQueryParameters().map { it.name to it.value } +
            getPrivateBusinessQueryParameters().map { it.name to it.value })
            .mapNotNull { (name, value) -> value?.let { name to it } }
            .toMap()
    }

    /**
     * Makes four DAO calls, each in its own transaction. If one throws, the tables cleared before
     * it stay empty and the later ones keep their rows.
     */
    override suspend fun deleteAllQueryParameters() = onScope {
        deletePartTypeQueryParametersTable()
        deleteNewUsedQueryParametersTable()
        deleteDeliveryQueryParametersTable()
        deletePrivateBusinessQueryParametersTable()
    }

    override suspend fun deletePartTypeParameters() = onScope { deletePartTypeQueryParametersTable() }

    /**
     * Saving adds rows beside the earlier ones of the table; only the matching delete call clears
     * them.
     */
    override suspend fun savePartTypeParameters(option: PartTypeKeyValueEntity) =
        onScope { persistPartTypeOption(option) }

    override suspend fun deleteNewUsedParameters() = onScope { deleteNewUsedQueryParametersTable() }

    override suspend fun saveNewUsedParameters(options: List<NewUsedKeyValueEntity>) =
        onScope { persistNewUsedOption(options) }

    override suspend fun deleteDeliveryParameters() = onScope { deleteDeliveryQueryParametersTable() }

    override suspend fun saveDeliveryParameters(options: List<DeliveryKeyValueEntity>) =
        onScope { persistDeliveryOption(options) }

    override suspend fun deletePrivateBusinessParameters() =
        onScope { deletePrivateBusinessQueryParametersTable() }

    override suspend fun savePrivateBusinessParameters(options: List<PrivateBusinessKeyValueEntity>) =
        onScope { persistPrivateBusinessOption(options) }
}
