/*
 * Assembles the parts category sections synchronously as one chain. It loads the category's
 * sections, runs the price-section strategy on them, adds a description section and fills the
 * part-type field from initialItems. It then appends the contact section, removes "parts-type"
 * from the parts details section and moves its "title" field into the description section. Last,
 * it adjusts the new/used field by whether the user is a dealer.
 */
package com.belviria.domain.strategies

import com.belviria.domain.AbsCategoryStrategy
import com.belviria.domain.Description
import com.belviria.domain.PartType
import com.belviria.domain.SectionId
import com.belviria.domain.SectionsRepository
import com.belviria.domain.entities.Section
import com.belviria.domain.extensions.addDescriptionSection
import com.belviria.domain.extensions.fillPartTypeField
import com.belviria.domain.extensions.moveFieldOnSectionToSection
import com.belviria.domain.extensions.removeFieldOn
import com.belviria.domain.utils.IsDealer
import belvibex.ds.widgets.selecttree.model.WidgetEntryNode

class OtoPartsCategoryStrategy(
    private val categoryId: Int,
    private val contactSectionFactory: ContactSectionFactory,
    sectionsRepository: SectionsRepository,
    private val initialItems: List<WidgetEntryNode>,
    private val isDealer: IsDealer,
    private val otoPriceSectionStrategyFactory: OtoPriceSectionStrategyFactory
) : AbsCategoryStrategy(sectionsRepository) {

    override fun run(stepNr: Int): List<Section> =
        getSections(categoryId)
            .let(otoPriceSectionStrategyFactory::run)
            .addDescriptionSection(Description())
            .fillPartTypeField(PartType(initialItems))
            .plus(contactSectionFactory.create())
            .removeFieldOn(SectionId.PartsDetailsSectionId, "parts-type")
            .moveFieldOnSectionToSection(SectionId.PartsDetailsSectionId, "title", SectionId.DescriptionSectionId)
            .let { handleNewUsedField(isDealer.run(), it) }

}
