/*
 * Builds the posting-taxonomy section list for this category and rearranges it. It fetches
 * sections from the network, keeps only those with fields, then moves individual sections into
 * place through the shared sections property. Next it removes the registration date from the
 * history section and drops any section left with no fields. The private helpers all read and
 * reassign that property, so run must load it before calling them.
 */
package com.belviria.domain.strategies

import com.belviria.domain.Fields
import com.belviria.domain.SectionId
import com.belviria.domain.SectionsRepository
import com.belviria.domain.entities.Section

class OtoConstructionPostingTaxonomyCategoryStrategy(sectionsRepository: SectionsRepository, private val categoryId: Int) : PostingTaxonomyCategoryStrategy(sectionsRepository, categoryId) {

    /**
     * Working list for one run call: run reassigns it on entry and every helper replaces it rather
     * than editing it in place.
     */
    private var sections: List<Section> = listOf()

    private fun moveContactSection(index: Int) {
        sections = sections.moveSection(SectionId.ContactSectionId, index)
    }

    private fun moveDescriptionSection(index: Int) {
        sections = sections.moveSection(SectionId.DescriptionSectionId, index)
    }

    private fun movePriceDetailSectionNextToPriceSection() {
        val selectedSection = sections.getSection(SectionId.PriceDetailSectionId) ?: return
        val index = sections.getSectionIndex(SectionId.PriceSectionId)
        if (index != -1) {
            sections = sections.moveSection(selectedSection, index + 1)
        }
    }

    /**
     * Unlike the price-detail move, this targets the features section's own index, not index + 1.
     */
    private fun moveVideoSectionNextToFeaturesSection() {
        val selectedSection = sections.getSection(SectionId.VideoGraphql) ?: return
        val index = sections.getSectionIndex(SectionId.FeaturesSectionId)
        if (index != -1) {
            sections = sections.moveSection(selectedSection, index)
        }
    }

    /**
     * Matches on id.value rather than comparing the ids themselves; if no history section is
     * present, nothing changes.
     */
    private fun removeDuplicatedFields() {
        sections.firstOrNull { it.id.value == SectionId.HistorySectionIdGraphQL.value }
            ?.let {
                val section = it.removeFields(listOf(Fields.DATE_REGISTRATION))
                sections = sections.replaceSection(section)
            }
    }

    /**
     * stepNr is not used: every step gets the same fetched and reordered list.
     */
    override suspend fun run(stepNr: Int): List<Section> {
        sections = getSectionsFromNetwork(categoryId).filter { it.fields.isNotEmpty() }

        // Captured before any move, so the contact and description targets come from the filtered
        // count. For example, with 8 sections, contact targets index 7 and description index 6.
        val soFarSectionsSize = sections.size

        moveVideoSectionNextToFeaturesSection()
        movePriceDetailSectionNextToPriceSection()
        moveContactSection(soFarSectionsSize - 1)
        moveDescriptionSection(soFarSectionsSize - 2)

        removeDuplicatedFields()
        // A second filter is needed because removing the date field can leave the history section
        // empty.
        sections = sections.filter { it.fields.isNotEmpty() }

        return sections
    }
}
