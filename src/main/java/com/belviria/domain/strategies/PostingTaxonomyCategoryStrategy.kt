/*
 * Provides the default taxonomy strategy for categories with no dedicated strategy. It fetches the
 * category's sections and filters them by required status, passing whether this is step one. Its
 * step handling then decides the description section: on step one it is placed at index 3, and on
 * any other step it is removed.
 */
package com.belviria.domain.strategies

import com.belviria.domain.AbsPostingCategoryStrategy
import com.belviria.domain.SectionId
import com.belviria.domain.SectionsRepository
import com.belviria.domain.entities.Section

open class PostingTaxonomyCategoryStrategy constructor(
        sectionsRepository: SectionsRepository,
        private val categoryId: Int
) : AbsPostingCategoryStrategy(sectionsRepository) {

    companion object {
        const val DESCRIPTION_SECTION_INDEX = 3

        const val STEP_ONE = 1

        const val STEP_TWO = 2
    }


    /**
     * The description section is looked up in the unfiltered `sections`, so it can be placed even
     * when `filterRequired` did not keep it. On step one with no description fetched, the code
     * falls to `removeSection` on the filtered list instead.
     */
    private fun handlerDescriptionField(sections: List<Section>, filteredSections: List<Section>, stepNr: Int): List<Section> {
        val descriptionSection = getSection(sections, SectionId.DescriptionSectionId)
        // Step two, or any value other than 1, always removes the description section, even when
        // it was fetched.
        return if (stepNr == STEP_ONE && descriptionSection != null) {
            addSectionAt(filteredSections, descriptionSection, DESCRIPTION_SECTION_INDEX)
        } else removeSection(SectionId.DescriptionSectionId, filteredSections)
    }

    override suspend fun run(stepNr: Int): List<Section> {
        val sections = getSectionsFromNetwork(categoryId)
        return handlerDescriptionField(sections, filterRequired(stepNr == STEP_ONE, sections), stepNr)
    }

    /**
     * Finds the section by its id and hands it to the overload that takes a `Section`. When no
     * section has that id, the list is returned unchanged.
     */
    fun moveSection(sections: List<Section>, targetSection: SectionId, index: Int): List<Section> {
        return getSection(sections, targetSection)?.let { moveSection(sections, it, index) } ?: sections
    }
}
