package com.belviria.domain.strategies

import com.belviria.domain.Fields
import com.belviria.domain.entities.Section
import javax.inject.Inject

/**
 * Takes out of later steps the vehicle fields every market already asks on step one (the car
 * details section); market-specific ones are removed by the market's PostingRemoveFields.
 */
class PostingAllMarketsFieldRemove @Inject constructor(
    private val sectionStrategy: PostingCategorySectionStrategy
) {
    fun removeFields(sections: List<Section>): List<Section> =
        sectionStrategy.removeFields(
            sections,
            listOf(
                Fields.NEW_USED,
                Fields.IMPORTED,
                Fields.RHD,
                Fields.VIN,
                Fields.YEAR,
                Fields.MAKE,
                Fields.MODEL,
                Fields.FUEL,
                Fields.DOOR_COUNT,
                Fields.MILEAGE,
                Fields.TITLE
            )
        )
}
