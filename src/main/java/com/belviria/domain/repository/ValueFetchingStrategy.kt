package com.belviria.domain.repository

import com.belviria.domain.ValuesRepository

/**
 * Picks where the values of a characteristic come from.
 */
interface ValueFetchingStrategy {

    enum class Source {
        /** Only the vehicle catalog. */
        CATALOG,
        /** Only the values stored on the device. */
        LOCAL,
        /** The catalog's values followed by the stored ones the catalog lacks. */
        CONCATENATED
    }

    fun sourceOf(criteria: ValuesRepository.Criteria): Source
}
