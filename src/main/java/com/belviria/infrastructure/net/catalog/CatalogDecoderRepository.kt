/*
 * Turns a lookup value into catalog characteristics for the cars category. It works by one of two
 * paths. decode calls the REST API and maps the fields of LicensePlateData, while
 * decodeWithGraphQL takes a key/value map from CatalogDecoderService and routes each entry by its
 * key. Both paths resolve raw strings against ValuesRepository entries through getAtlasValue and
 * keep only entries whose key matches. Models are looked up with the make as parent, and months
 * are looked up by position. A field whose lookup finds no match, or fails with InfraException, is
 * left out.
 */
package com.belviria.infrastructure.net.catalog

import com.belvibex.domain.posting.CatalogDecoderService
import com.belvibex.infrastructure.Logger
import com.belvibex.infrastructure.net.InfraException
import com.belvibex.infrastructure.net.wrapHttpErrorAsInfraErrorWithCause
import com.belviria.domain.CatalogDecoderRepositoryPath
import com.belviria.domain.DecoderRepository
import com.belviria.domain.Fields
import com.belviria.domain.MultiValue
import com.belviria.domain.SingleValue
import com.belviria.domain.Value
import com.belviria.domain.ValuesRepository
import com.belviria.domain.entities.Characteristic
import com.belviria.domain.entities.PostCategory
import io.reactivex.Observable

class CatalogDecoderRepository(
    private val api: CatalogApi,
    private val valuesRepository: ValuesRepository,
    private val pathCatalog: CatalogDecoderRepositoryPath,
    private val catalogDecoderService: CatalogDecoderService,
) : DecoderRepository {

    /**
     * Every catalog lookup in this class is made against the cars category.
     */
    private val categoryId = PostCategory.Ids.CARS.value

    /**
     * All the work runs before the Observable is built. An InfraException becomes
     * Observable.error, and a null response or null data gives an empty list.
     */
    override suspend fun decode(value: String): Observable<List<Characteristic>> {
        return try {
            val response = wrapHttpErrorAsInfraErrorWithCause { api.getCarInfo(buildUrl(value)) }
            val list: MutableList<Characteristic> = mutableListOf()
            response?.data?.let { data ->
                list.addAll(mapper(data))
            }
            Observable.just(list.toList())
        } catch (e: InfraException) {
            Observable.error(e)
        }
    }

    /**
     * Any exception is logged and gives an empty list, so characteristics gathered before the
     * failure are discarded.
     */
    override suspend fun decodeWithGraphQL(value: String): List<Characteristic> = try {
        val characteristics = mutableListOf<Characteristic>()
        handleList(
            catalogDecoderService.getCarInfo(value),
            characteristics
        )
        characteristics
    } catch (e: Exception) {
        Logger.logException(e)
        emptyList()
    }

    /**
     * Year, make and model are always tried. The other fields are tried only when present. Doors
     * and seats go through toInt and are then used as both key and label.
     */
    private suspend fun mapper(data: LicensePlateData): List<Characteristic> = mutableListOf<Characteristic>().apply {
        fetchSingleValue(Fields.YEAR, data.year)?.let { add(it) }
        fetchSingleValue(Fields.MAKE, data.make)?.let { add(it) }
        fetchModel(Fields.MODEL, data.model, data.make)?.let { add(it) }
        data.fuelType?.let {
            fetchSingleValue(Fields.FUEL, it)?.let { add(it) }
        }
        data.power?.let {
            // Power and capacity are not checked against the catalog. The raw value becomes both
            // key and label.
            add(Characteristic(Fields.ENGINE_POWER, SingleValue(Value.Entry(it.toString(), it.toString()))))
        }
        data.engineCapacity?.let {
            add(Characteristic(Fields.ENGINE_CAPACITY, SingleValue(Value.Entry(it.toString(), it.toString()))))
        }
        data.doors?.let {
            add(Characteristic(Fields.DOOR_COUNT, SingleValue(Value.Entry(it.toInt().toString(), it.toInt().toString()))))
        }
        data.month?.let { fetchMonth(it)?.let { add(it) }}
        data.gearbox?.let { fetchSingleValue(Fields.GEARBOX, it)?.let { add(it) } }
        data.seats?.let {
            add(Characteristic(Fields.NR_SEATS, SingleValue(Value.Entry(it.toInt().toString(), it.toInt().toString()))))
        }
        data.bodyType?.let { bodyType ->
            fetchSingleValue(Fields.SECTION, bodyType)?.let { section ->
                add(section)
            }
        }
    }

    private suspend fun handleList(values: Map<String, String>, characteristics: MutableList<Characteristic>) {
        // The make is read before the loop so a model lookup gets it whatever order the map
        // iterates in. A missing make gives an empty parent key.
        val make = values[Fields.MAKE] ?: ""

        for ((key, value) in values) {
            // Only "year" and "month" are renamed; other keys pass through unchanged.
            val mappedKey = mapKeys(key)
            when (mappedKey) {
                Fields.FIRST_MONTH -> fetchMonth(value)?.let { characteristics.add(it) }
                Fields.MODEL -> fetchModel(mappedKey, value, make)?.let { characteristics.add(it) }
                // These free-form numeric fields are stored exactly as given, with no catalog
                // lookup.
                Fields.ENGINE_POWER, Fields.ENGINE_CAPACITY, Fields.NR_SEATS -> {
                    characteristics.add(
                        Characteristic(mappedKey, SingleValue(Value.Entry(value, value)))
                    )
                }
                else -> fetchSingleValue(mappedKey, value)?.let { characteristics.add(it) }
            }
        }
    }

    private fun mapKeys(key: String): String = if (mapKeys.containsKey(key)) mapKeys[key] ?: key else key
    /**
     * For example, the value ABC123 gives pathCatalog.value followed by "/ABC123".
     */
    private fun buildUrl(value: String): String = "${pathCatalog.value}/$value"

    /**
     * Returns null when no entry has the target key or the lookup failed with InfraException.
     */
    private suspend fun fetchSingleValue(
        fieldId: String,
        target: String,
        parent: SingleValue? = null
    ): Characteristic? = getAtlasValue(
        field = fieldId,
        categoryId = categoryId,
        target = target,
        parent = parent
    ).getOrNull()?.let { Characteristic(fieldId, SingleValue(it)) }

    /**
     * The make, used as both key and label, becomes the parent so the model is matched within that
     * make's values.
     */
    private suspend fun fetchModel(
        fieldId: String,
        target: String,
        make: String
    ): Characteristic? = fetchSingleValue(fieldId, target, SingleValue(Value.Entry(make, make)))

    /**
     * A non-numeric month yields a failure and so null. blockingFirst only unwraps the single item
     * the Observable emits.
     */
    private suspend fun fetchMonth(target: String): Characteristic? {
        return getMonthValue(target.toIntOrNull())
            .blockingFirst()
            .getOrNull()
            ?.let { Characteristic(Fields.FIRST_MONTH, SingleValue(it)) }
    }

    private suspend fun getAtlasValue(
        field: String,
        categoryId: Int,
        target: String,
        parent: SingleValue?
    ) = runCatching {
        // The result is cast to MultiValue. A missing match gives success holding null, not a
        // failure.
        val criteria = ValuesRepository.Criteria(
            characteristicId = field,
            categoryId = categoryId,
            parent = parent,
            values = mapOf()
        )

        (valuesRepository.getValues(criteria) as MultiValue).value.firstOrNull { entry ->
            entry.key == target
        }
    }

    /**
     * A null target gives a failure straight away. A month such as 0 or 13 indexes out of range
     * inside map, and onErrorReturnItem turns that into a failure item.
     */
    private suspend fun getMonthValue(target: Int?): Observable<Result<Value.Entry>> {
        return target?.let {
            val criteria = ValuesRepository.Criteria(
                characteristicId = Fields.FIRST_MONTH,
                categoryId = categoryId,
                parent = null,
                values = mapOf()
            ).let { valuesRepository.getValues(it) }

            // Months are 1-based, the catalog values list is 0-based
            Observable.just(criteria).map { entry ->
                Result.success((entry as MultiValue).value[target - 1])
            }.onErrorReturnItem(Result.failure(Exception(NOT_FOUND)))
        } ?: Observable.just(Result.failure(Exception(NOT_FOUND)))
    }

    /**
     * Only InfraException is turned into a failure, and other exceptions still propagate. This
     * private version is used instead of the standard library runCatching.
     */
    private inline fun <R> runCatching(block: () -> R): Result<R> = try {
        Result.success(block())
    } catch (e: InfraException) {
        Result.failure(Exception(NOT_FOUND))
    }

    companion object {
        private const val NOT_FOUND = "Not found"

        /**
         * Used by mapKeys to turn the GraphQL key names into Fields identifiers.
         */
        private val mapKeys: Map<String, String> = mapOf(
            "year" to Fields.YEAR,
            "month" to Fields.FIRST_MONTH
        )
    }
}
