/*
 * Runs the generic category strategy with the same dependencies and then adds a Title to the main
 * detail section of its result, on every step.
 */
package com.belviria.domain.strategies

import com.belviria.domain.GenericCategoryStrategy
import com.belviria.domain.SectionsRepository
import com.belviria.domain.Title
import com.belviria.domain.entities.Section
import com.belviria.domain.extensions.addTitleOnMainDetail
import com.belviria.domain.utils.IsDealer

class OtoGenericCategory(
    categoryId: Int,
    contactSectionFactory: ContactSectionFactory,
    sectionsRepository: SectionsRepository,
    isDealer: IsDealer
) : GenericCategoryStrategy(
    categoryId,
    contactSectionFactory,
    sectionsRepository,
    isDealer
) {
    override fun run(stepNr: Int): List<Section> =
        super.run(stepNr).addTitleOnMainDetail(Title())
}
