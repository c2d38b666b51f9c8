package com.belviria.infrastructure.db.repository

import com.belviria.domain.MultiValue
import com.belviria.domain.Value
import com.belviria.domain.ValuesRepository
import com.belviria.infrastructure.db.dao.ValuesDao
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The values stored on the device (the "post-db" database): the list of a field in a category,
 * under the chosen parent value for dependent fields (the models of a make).
 */
class LocalValuesRepository @Inject constructor(private val valuesDao: ValuesDao) : ValuesRepository {

    override suspend fun getValues(criteria: ValuesRepository.Criteria): MultiValue = withContext(Dispatchers.IO) {
        val stored = valuesDao.getValues(criteria.characteristicId, criteria.categoryId, criteria.parent?.value?.key ?: "")
        MultiValue(stored?.values?.map { (key, label) -> Value.Entry(label, key) } ?: emptyList())
    }
}
