/*
 * Wraps another ValuesRepository and answers gearbox requests itself with two fixed entries,
 * manual and automatic. Every other request is passed to the wrapped repository unchanged.
 */
package com.belviria.infrastructure.repositories

import com.belviria.domain.MultiValue
import com.belviria.domain.Value
import com.belviria.domain.ValuesRepository
import com.belviria.domain.Fields

class OtoValuesRepositoryDecorator(private val valuesRepository: ValuesRepository):
    ValuesRepository {
    override suspend fun getValues(criteria: ValuesRepository.Criteria): MultiValue {
        return when {
            // Only characteristicId is checked, so any other criteria on a gearbox request are
            // ignored.
            criteria.characteristicId == Fields.GEARBOX -> getGearboxValues()
            else -> valuesRepository.getValues(criteria)
        }
    }

    /**
     * The two-entry list, without calling the wrapped repository.
     */
    private fun getGearboxValues(): MultiValue =
        MultiValue(listOf(
            Value.Entry(
                label = "Manualna",
                key = "manual"
            ),
            Value.Entry(
                label = "Automatyczna",
                key = "automatic"
            )
        ))
}
