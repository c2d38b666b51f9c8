/*
 * Builds the truck category sections. It fetches them for its category id, applies the base class
 * default changes, and drops every section left without fields. It returns an empty list when
 * nothing is fetched.
 */
package com.belviria.domain.strategies

import com.belviria.domain.SectionsRepository
import com.belviria.domain.entities.Section

class OtoTrucksPostingTaxonomyCategoryStrategy constructor(
        sectionsRepository: SectionsRepository,
        private val categoryId: Int
) : BaseOtoPostingTaxonomyCategoryStrategy(sectionsRepository, categoryId) {

    override suspend fun run(stepNr: Int): List<Section> {
        // The result is kept in the inherited `sections` property, because `manageDefaultChanges`
        // takes no arguments.
        sections = getSectionsFromNetwork(categoryId)
        if (sections.isEmpty()) return emptyList()

        manageDefaultChanges()

        return sections.filter { it.fields.isNotEmpty() }
    }
}
