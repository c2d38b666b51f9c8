/*
 * Takes the parent posting-taxonomy sections and, on step two only, removes the transmission and
 * registration-date fields from two sections looked up by numeric id. On every step it then drops
 * sections that have no fields.
 */
package com.belviria.domain.strategies

import com.belviria.domain.Fields
import com.belviria.domain.SectionId
import com.belviria.domain.SectionsRepository
import com.belviria.domain.entities.Section

class OtoMotorBikesPostingTaxonomyCategoryStrategy(sectionsRepository: SectionsRepository, categoryId: Int) :
    PostingTaxonomyCategoryStrategy(sectionsRepository, categoryId) {

    /**
     * Each removal is skipped if no section matches that id, and each one threads the list updated
     * by the one before it.
     */
    private fun removeFieldsFromStepTwo(sections: List<Section>): List<Section> {
        var soFarSections = sections

        soFarSections.firstOrNull{ it.id == SectionId.fromId(25)}
            ?.let {
                val section = it.removeFields(listOf(Fields.TRANSMISSION))
                soFarSections = soFarSections.replaceSection(section)
            }

        soFarSections.firstOrNull{ it.id == SectionId.fromId(24)}
            ?.let {
                val section = it.removeFields(listOf(Fields.DATE_REGISTRATION))
                soFarSections = soFarSections.replaceSection(section)
            }

        return soFarSections
    }

    override suspend fun run(stepNr: Int): List<Section> {
        val sections = super.run(stepNr)
        var result = when (stepNr) {
            PostingTaxonomyCategoryStrategy.STEP_TWO -> {
                removeFieldsFromStepTwo(sections)
            }
            else -> sections
        }

        // Runs for every step, so a section emptied by the step-two removals never reaches the
        // caller.
        return result.filter { it.fields.isNotEmpty() }
    }
}
