/*
 * Loads catalog entries for the given criteria through the use case, appends the injected entry
 * only when the characteristic is Fields.VERSION, and maps the resulting list to a MultiValue. An
 * InfraException from the wrapped block becomes an empty MultiValue instead of propagating.
 */
package com.belviria.infrastructure.net.catalog

import com.belvibex.infrastructure.net.InfraException
import com.belvibex.infrastructure.net.wrapHttpErrorAsInfraErrorWithCause
import com.belviria.domain.Fields
import com.belviria.domain.MultiValue
import com.belviria.domain.ValuesRepository
import com.belviria.domain.usecase.CharacteristicValueUseCase
import javax.inject.Inject
import javax.inject.Named

class CatalogValuesRepository @Inject constructor(
    private val characteristicValueUseCase: CharacteristicValueUseCase,
    private val catalogEntryMapper: CatalogEntryMapper,
    @Named("cannot_see_my_version") private val cannotSeeMyVersionEntry: CatalogEntry
) : ValuesRepository {

    private fun handleCannotSeeMyVersionExperimentEntry(
        criteria: ValuesRepository.Criteria,
        list: List<CatalogEntry>
    ) = if (criteria.characteristicId == Fields.VERSION) {
        // The extra entry goes after all use-case entries, so the mapper receives it last.
        list + cannotSeeMyVersionEntry
    } else {
        list
    }

    override suspend fun getValues(criteria: ValuesRepository.Criteria) =
        try {
            wrapHttpErrorAsInfraErrorWithCause {
                characteristicValueUseCase(criteria)
                    .let { handleCannotSeeMyVersionExperimentEntry(criteria, it) }
                    .let { catalogEntryMapper.toMultiValue(it) }
            }
        } catch (e: InfraException) {
            // Callers cannot tell a failure from an empty result; other exception types still
            // propagate.
            MultiValue(emptyList())
        }
}
