/*
 * Removes car-specific fields (engine power and capacity, gearbox, damaged and both registration
 * fields) from the posting sections. It then passes the result to the all-markets remover, so the
 * two removal passes always run in that order.
 */
package com.belviria.domain.strategies.cars

import com.belviria.domain.Fields
import com.belviria.domain.entities.Section
import com.belviria.domain.strategies.PostingAllMarketsFieldRemove
import com.belviria.domain.strategies.PostingCategorySectionStrategy
import com.belviria.domain.strategies.PostingRemoveFields

import javax.inject.Inject

class OtoPostingRemoveFields @Inject constructor(
    private val sectionStrategy: PostingCategorySectionStrategy,
    private val removeAllMarketsFields: PostingAllMarketsFieldRemove
) : PostingRemoveFields {
    override fun removeFields(sections: List<Section>): List<Section> {

        val specificFields = sectionStrategy.removeFields(
            sections,
            listOf(
                Fields.ENGINE_POWER,
                Fields.ENGINE_CAPACITY,
                Fields.GEARBOX,
                Fields.DAMAGED,
                Fields.REGISTRATION,
                Fields.DATE_REGISTRATION
            )
        )

        // The market-wide removal runs on the already trimmed sections, not on the original input.
        return removeAllMarketsFields.removeFields(specificFields)
    }
}
