/*
 * Serves a vehicle catalog form: it decodes a VIN or license plate into characteristics, splits
 * them into catalog and non-catalog fields, and loads the selectable values for a field as widget
 * entries. Every input passed to decoding is recorded in a shared list, and hasDecodedValue later
 * checks a chosen value's label against that list. The value loaders build a
 * ValuesRepository.Criteria from the category, field, optional parent and current values, then map
 * the repository result through ValueMapper.
 */
package com.belviria.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.dispatchers.IoDispatcher
import com.belviria.domain.DecoderRepository
import com.belviria.domain.Fields
import com.belviria.domain.SingleValue
import com.belviria.domain.Value
import com.belviria.domain.ValuesRepository
import com.belviria.domain.entities.Characteristic
import com.belviria.presentation.viewmodel.mappers.ValueMapper
import com.belvibex.adapter_livedata.AutoDisposeViewModel
import com.viewmodel.autoDispose
import belvibex.ds.form.WidgetEntry
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.Collections
import javax.inject.Inject

class CatalogViewModel @Inject constructor(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val valuesRepository: ValuesRepository,
    internal val decoderRepository: DecoderRepository
) : AutoDisposeViewModel() {

    /**
     * Coroutines on the injected dispatcher append to this list while hasDecodedValue reads it
     * from the caller's thread, so it is wrapped as synchronized; it is emptied only by
     * cleanDecodedValues.
     */
    internal val vinDecoderValues: MutableList<String> = Collections.synchronizedList(mutableListOf<String>())

    /**
     * Field ids that count as catalog fields; the two filters below split characteristics by
     * membership in this set.
     */
    private val catalogFields: Set<String> = setOf(
        Fields.YEAR,
        Fields.MAKE,
        Fields.MODEL,
        Fields.FUEL,
        Fields.ENGINE_CAPACITY,
        Fields.ENGINE_POWER,
        Fields.DOOR_COUNT,
        Fields.GEARBOX,
        Fields.VERSION
    )

    fun catalogFields(): Set<String> = catalogFields

    fun cleanDecodedValues() {
        vinDecoderValues.clear()
    }

    // Bridges the suspending decoder call into an Rx Observable.
    fun decode(value: String): Observable<List<Characteristic>> {
        // Each subscription launches a new coroutine in viewModelScope; the repository's Rx result
        // is forwarded to the emitter and disposed with this view model.
        return Single.create { emitter ->
            viewModelScope.launch(dispatcher) {
                // The input is recorded before decoding, so it stays in the list even when
                // decoding fails.
                vinDecoderValues.add(value)
                decoderRepository.decode(value)
                    .autoDispose(this@CatalogViewModel)
                    .subscribe(emitter::onSuccess, emitter::onError)
            }
        }.toObservable()
    }

    suspend fun decodeValue(vinOrLicensePlate: String): List<Characteristic> {
        // Any Exception from the GraphQL decoder becomes an empty list, but the input has already
        // been recorded.
        return try {
            vinDecoderValues.add(vinOrLicensePlate)
            decoderRepository.decodeWithGraphQL(vinOrLicensePlate)
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun getCharacteristicsInCatalog(
        characteristics: List<Characteristic>
    ): List<Characteristic> {
        // Together with getCharacteristicsNotInCatalog this partitions the input: ids YEAR and
        // COLOR would split into [YEAR] here and [COLOR] there, keeping the original order.
        return characteristics.filter {
            catalogFields.contains(it.id)
        }
    }

    fun getCharacteristicsNotInCatalog(
        characteristics: List<Characteristic>
    ): List<Characteristic> {
        return characteristics.filter {
            catalogFields.contains(it.id).not()
        }
    }

    fun getValues(
        categoryId: Int,
        characteristic: String
    ): LiveData<List<WidgetEntry>> {
        return getValues(categoryId, characteristic, null, emptyMap())
    }

    fun getValues(
        categoryId: Int,
        characteristic: String,
        values: Map<String, Value<*>>
    ): LiveData<List<WidgetEntry>> {
        return getValues(categoryId, characteristic, null, values)
    }

    fun getValues(
        categoryId: Int,
        characteristic: String,
        parent: SingleValue?,
        values: Map<String, Value<*>> = emptyMap()
    ): LiveData<List<WidgetEntry>> {
        // The block runs on the dispatcher once the LiveData is observed, and LiveData.map applies
        // ValueMapper on the main thread; unlike getValuesFor, a repository failure is not caught
        // here.
        return liveData(dispatcher) {
            val criteria = ValuesRepository.Criteria(
                characteristic,
                categoryId,
                parent,
                values
            )
            emit(valuesRepository.getValues(criteria))
        }.map {
            ValueMapper.mapToWidgetEntries(it)
        }
    }

    suspend fun getValuesFor(
        categoryId: Int,
        characteristic: String,
        values: Map<String, Value<*>> = emptyMap()
    ): List<WidgetEntry> {
        // Same query as getValues with no parent value, but it suspends and returns an empty list
        // on any Exception.
        return try {
            val criteria = ValuesRepository.Criteria(
                characteristic,
                categoryId,
                null,
                values
            )
            val multiValue = valuesRepository.getValues(criteria)
            ValueMapper.mapToWidgetEntries(multiValue)
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun hasDecodedValue(value: Value<*>): Boolean {
        // True only for a SingleValue whose label exactly equals a recorded decoder input.
        return value is SingleValue && value.value.label in vinDecoderValues
    }
}
