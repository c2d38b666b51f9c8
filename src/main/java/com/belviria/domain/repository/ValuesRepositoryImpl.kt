/*
 * Sends each values request to one of three injected repositories, asking the fetching strategy on
 * every call, so different characteristics of the same form can come from different sources.
 */
package com.belviria.domain.repository

import com.belviria.domain.MultiValue
import com.belviria.domain.ValuesRepository

/**
 * The form's values, each characteristic from the source the fetching strategy picks.
 */
class ValuesRepositoryImpl(
    private val catalogValuesRepository: ValuesRepository,
    private val localValuesRepository: ValuesRepository,
    private val concatenateValuesSource: ValuesRepository,
    private val fetchingStrategy: ValueFetchingStrategy
) : ValuesRepository {

    /**
     * The when covers every Source value, so a new Source value needs its own branch here.
     */
    override suspend fun getValues(criteria: ValuesRepository.Criteria): MultiValue =
        when (fetchingStrategy.sourceOf(criteria)) {
            ValueFetchingStrategy.Source.CATALOG -> catalogValuesRepository.getValues(criteria)
            ValueFetchingStrategy.Source.LOCAL -> localValuesRepository.getValues(criteria)
            ValueFetchingStrategy.Source.CONCATENATED -> concatenateValuesSource.getValues(criteria)
        }
}
