/*
 * Loads the agro category sections from the network and reshapes them for posting; the step number
 * is ignored. After the shared default moves, it copies the power field into the car details
 * section and then removes transmission and power from the technical characteristics.
 */
package com.belviria.domain.strategies

import com.belviria.domain.Fields
import com.belviria.domain.SectionId
import com.belviria.domain.SectionsRepository
import com.belviria.domain.entities.Section

class OtoAgroPostingTaxonomyCategoryStrategy(
    sectionsRepository: SectionsRepository,
    private val categoryId: Int
) : BaseOtoPostingTaxonomyCategoryStrategy(sectionsRepository, categoryId) {

    private fun managePowerField() {
        val powerField = getFieldFrom(
            SectionId.TechnicalCharacteristicsGraphQL,
            Fields.POWER
        )
        if (powerField != null) {
            addFieldAfter(
                SectionId.CarDetailsSectionId,
                powerField,
                Fields.MODEL
            )
        }
    }

    private fun removeFieldsFromTechnicalCharacteristics() {
        removeFieldsFrom(
            SectionId.TechnicalCharacteristicsGraphQL,
            listOf(
                Fields.TRANSMISSION,
                Fields.POWER
            )
        )
    }

    override suspend fun run(stepNr: Int): List<Section> {
        val sections = getSectionsFromNetwork(categoryId)
        this.sections = sections
        if (this.sections.isEmpty()) {
            return emptyList()
        }
        manageDefaultChanges()
        // This must run before the removal below, which deletes power from technical
        // characteristics; in the other order getFieldFrom would find nothing and no field would
        // be added. Power goes after model, or at the end if car details has no model field.
        managePowerField()
        removeFieldsFromTechnicalCharacteristics()
        return this.sections.filter { it.fields.isNotEmpty() }
    }
}
