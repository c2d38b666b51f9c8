/*
 * Builds the form sections for the cars category at a given step. Sections are fetched for the
 * cars id and filtered, and the filter is told whether this is step 1. Step 1 moves required
 * sections to the top and adds currency and gross/net fields. It then appends a description
 * section with an empty title and a contact section, and rebuilds the car-details section if one
 * is present. Other steps get the filtered sections unchanged.
 */
package com.belviria.domain.strategies

import com.belviria.domain.AbsCategoryStrategy
import com.belviria.domain.AddCurrencyAndGrossNetFields
import com.belviria.domain.Fields
import com.belviria.domain.SectionId
import com.belviria.domain.SectionsRepository
import com.belviria.domain.entities.PostCategory
import com.belviria.domain.entities.Section
import com.belviria.domain.extensions.addDescriptionSection

class CarsCategoryStrategy(
    private val fieldFactory: FieldFactory,
    private val contactSectionFactory: ContactSectionFactory,
    sectionsRepository: SectionsRepository
): AbsCategoryStrategy(sectionsRepository){

    override fun run(stepNr: Int): List<Section> {
        val categoryId = PostCategory.Ids.CARS.value

        val sections = filterRequired(stepNr == 1, getSections(categoryId))
            .let {
                if (stepNr == 1) {
                    val stepSections = it
                        .sortRequiredToTop()
                        .run { AddCurrencyAndGrossNetFields().run(this)}
                        .addDescriptionSection(fieldFactory.get(Fields.DESCRIPTION),
                            title = "")
                        .plus(contactSectionFactory.create())
                    // When no section has CarDetailsSectionId, the step-1 list is returned as it
                    // is.
                    stepSections
                        .find { section -> section.id == SectionId.CarDetailsSectionId }
                        ?.run {
                            stepSections.replaceSection(buildCarDetailsSection(this))
                        } ?: stepSections
                } else {
                    it
                }
            }

        return sections
    }

    /**
     * This drops the version, engine code, VIN and generation fields, then puts VIN back first and
     * TITLE last. If the factory returns null for either one, that field is left out.
     */
    private fun buildCarDetailsSection(section: Section): Section =
        section
            .removeFields(listOf(Fields.VERSION, Fields.ENGINE_CODE, Fields.VIN, Fields.GENERATION))
            .run {
                val fields = fields.toMutableList()
                // VIN was among the removed fields, so here it is put back once, at index 0.
                fieldFactory.get(Fields.VIN)?.also { fields.add(0, it) }
                fieldFactory.get(Fields.TITLE)?.also { fields.add(it) }
                this.copy(fields = fields)
            }

}
