package com.belviria.domain

import com.belviria.domain.entities.Section
import com.belviria.domain.strategies.ContactSectionFactory
import com.belviria.domain.utils.IsDealer

/**
 * Step 1 holds the category's required fields and the contact section; later steps the optional ones.
 */
open class GenericCategoryStrategy(
    private val categoryId: Int,
    private val contactSectionFactory: ContactSectionFactory,
    sectionsRepository: SectionsRepository,
    private val isDealer: IsDealer
) : AbsCategoryStrategy(sectionsRepository) {

    override fun run(stepNr: Int): List<Section> {
        val sections = handleNewUsedField(isDealer.run(), filterRequired(stepNr == 1, getSections(categoryId)))
        return if (stepNr == 1) sections + contactSectionFactory.create() else sections
    }
}
