package com.belviria.infrastructure.repositories

import com.belviria.domain.MultiValue
import com.belviria.domain.Value
import com.belviria.domain.ValuesRepository
import com.belviria.domain.Fields
import io.reactivex.Observable

/**
 * Gearbox values come from a fixed local list. Every other characteristic goes to the wrapped
 * repository.
 */
class OtoValuesRepositoryDecorator(private val valuesRepository: ValuesRepository):
    ValuesRepository {
    override fun getValues(criteria: ValuesRepository.Criteria): Observable<out MultiValue> {
        return when {
            criteria.characteristicId == Fields.GEARBOX -> getGearboxValues()
            else -> valuesRepository.getValues(criteria)
        }
    }

    /**
     * Emits the two-entry list once and then completes, without calling the wrapped repository.
     */
    private fun getGearboxValues(): Observable<MultiValue> =
        MultiValue(listOf(
            Value.Entry(
                value = "Manualna",
                id = "manual"
            ),
            Value.Entry(
                value = "Automatyczna",
                id = "automatic"
            )
        ))
            .run { Observable.just(this) }
}
