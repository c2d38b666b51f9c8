package com.belviria.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.belviria.domain.SingleValue
import com.belviria.domain.ValuesRepository
import com.belviria.presentation.viewmodel.mappers.ValueMapper
import belvibex.ds.form.WidgetEntry
import javax.inject.Inject

/**
 * The choices of a posting field (one characteristic of a category), optionally under a parent
 * value, as widget entries.
 */
class ValuesViewModel @Inject constructor(
    private val valuesRepository: ValuesRepository
) : ViewModel() {

    /** A failed lookup gives no choices. */
    fun getValues(categoryId: Int, characteristic: String, parent: SingleValue? = null): LiveData<List<WidgetEntry>> =
        liveData { emit(loadFromTaxonomy(categoryId, characteristic, parent)) }

    /** The same choices, looked up in the caller's coroutine (parts categories come from the parts taxonomy). */
    suspend fun loadFromTaxonomy(categoryId: Int, characteristic: String, parent: SingleValue?): List<WidgetEntry> =
        try {
            ValueMapper.mapToWidgetEntries(valuesRepository.getValues(ValuesRepository.Criteria(characteristic, categoryId, parent)))
        } catch (e: Exception) {
            emptyList()
        }
}
