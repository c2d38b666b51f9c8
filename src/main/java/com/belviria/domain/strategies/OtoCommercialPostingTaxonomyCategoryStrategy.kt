/*
 * Loads the commercial category sections from the network, applies the shared default moves and
 * removes the registration field from the history section; the step number is ignored.
 */
package com.belviria.domain.strategies

import com.belviria.domain.Fields
import com.belviria.domain.SectionId
import com.belviria.domain.SectionsRepository
import com.belviria.domain.entities.Section

class OtoCommercialPostingTaxonomyCategoryStrategy(
    sectionsRepository: SectionsRepository,
    private val categoryId: Int
) : BaseOtoPostingTaxonomyCategoryStrategy(sectionsRepository, categoryId) {

    private fun handleNoAllowedFields() {
        removeFieldsFrom(
            SectionId.HistorySectionIdGraphQL,
            listOf(
                Fields.HAS_REGISTRATION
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
        handleNoAllowedFields()
        // Dropping empty sections also removes the history section when the registration field was
        // its only field.
        return this.sections.filter { it.fields.isNotEmpty() }
    }
}
