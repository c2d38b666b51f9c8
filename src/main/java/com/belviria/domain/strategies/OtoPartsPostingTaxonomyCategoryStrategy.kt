/*
 * Extends the sections of the category strategy that the factory builds for this category. For
 * step 1 and above, it adds the delivery field fetched from the repository to the parts details
 * section. It then removes the wheel, rim and tyre keys from that section and removes the
 * "parts-compatibility-hidden" section. Steps below 1 yield an empty list. The fetched fields live
 * in a property that run assigns before addFieldsAtMainSection reads it.
 */
package com.belviria.domain.strategies

import com.belviria.domain.CategoryStrategyFactory
import com.belviria.domain.Fields
import com.belviria.domain.SectionId
import com.belviria.domain.SectionsRepository
import com.belviria.domain.entities.Field
import com.belviria.domain.entities.Section
import com.belviria.domain.extensions.addFieldsAtSection
import com.belviria.domain.extensions.removeFieldsFrom
import com.belviria.domain.extensions.removeSection

class OtoPartsPostingTaxonomyCategoryStrategy(
    private val sectionsRepository: SectionsRepository,
    private val categoryId: Int,
    private val categoryStrategyFactory: CategoryStrategyFactory
) : BaseOtoPostingTaxonomyCategoryStrategy(sectionsRepository, categoryId) {
    companion object {
        private const val PARTS_COMPATIBILITY = "parts-compatibility-hidden"
        private val mainDetailSection = SectionId.PartsDetailsSectionId
        private val mainDetailFieldKeys = listOf(Fields.DELIVERY)
        private val mainDetailFieldToBeDeletedKeys = listOf(
            "wheels-tyres",
            "wheels-rims",
            "rims-type",
            "rims-inches",
            "height-aspect-ratio",
            "tire-width",
            "tyres-type",
            "tyres-inches"
        )
    }

    /**
     * Set at the start of each run call; addFieldsAtMainSection uses whatever the latest fetch
     * returned.
     */
    private var mainDetailFields: List<Field> = mutableListOf()

    private fun addFieldsAtMainSection(sections: List<Section>) =
        sections.addFieldsAtSection(mainDetailSection, mainDetailFields)

    private fun removeFieldsFromMainSection(sections: List<Section>) =
        sections.removeFieldsFrom(mainDetailSection, mainDetailFieldToBeDeletedKeys)


    override suspend fun run(stepNr: Int): List<Section> {
        // Fetched before the step check, so the repository is called even when the step is below 1
        // and the result is discarded.
        mainDetailFields = sectionsRepository.getFields(categoryId, mainDetailFieldKeys)

        return when {
            // Order of operations: delegate to the factory's strategy, add the delivery fields,
            // remove the listed keys, then remove the hidden compatibility section.
            stepNr >= 1 -> removeFieldsFromMainSection(
                addFieldsAtMainSection(categoryStrategyFactory.create(categoryId).run(stepNr))
            )
                .removeSection(PARTS_COMPATIBILITY)
            else -> listOf()
        }
    }
}
