package com.belviria.domain.repository

import com.belviria.domain.MultiValue
import com.belviria.domain.ValuesRepository

/**
 * The primary source's values, then those of the secondary source whose keys the primary lacks.
 */
class ConcatenateValuesSource(
    private val primary: ValuesRepository,
    private val secondary: ValuesRepository
) : ValuesRepository {

    override suspend fun getValues(criteria: ValuesRepository.Criteria): MultiValue {
        val first = primary.getValues(criteria).value
        val keys = first.map { it.key }.toSet()
        return MultiValue(first + secondary.getValues(criteria).value.filterNot { it.key in keys })
    }
}
