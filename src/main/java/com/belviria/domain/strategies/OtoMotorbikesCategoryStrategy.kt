/*
 * Runs the motorbikes category strategy and adds a Title to the main detail section only on step
 * 1, returning other steps unchanged.
 */
package com.belviria.domain.strategies

import com.belviria.domain.MotorbikesCategoryStrategy
import com.belviria.domain.SectionsRepository
import com.belviria.domain.Title
import com.belviria.domain.entities.Section
import com.belviria.domain.extensions.addTitleOnMainDetail
import com.belviria.domain.utils.IsDealer

class OtoMotorbikesCategoryStrategy(
    contactSectionFactory: ContactSectionFactory,
    sectionsRepository: SectionsRepository,
    isDealer: IsDealer
) : MotorbikesCategoryStrategy(contactSectionFactory, sectionsRepository, isDealer) {
    override fun run(stepNr: Int): List<Section> =
        super.run(stepNr)
            .let { sections ->
                when(stepNr) {
                    1 -> sections.addTitleOnMainDetail(Title())
                    else -> sections
                }
            }
}
