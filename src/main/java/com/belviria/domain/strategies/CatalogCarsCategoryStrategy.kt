/*
 * Builds the section list for one step of the cars posting flow from the fixed cars sections, and
 * passes steps 1 to 3 to the cars step strategy.
 */
package com.belviria.domain.strategies

import com.belviria.domain.AbsCategoryStrategy
import com.belviria.domain.SectionsRepository
import com.belviria.domain.entities.PostCategory
import com.belviria.domain.entities.Section
import com.belviria.domain.strategies.cars.OtoPostingCarsCategoryStepStrategy

class CatalogCarsCategoryStrategy(
    private val otoPostingCarsCategoryStepStrategy: OtoPostingCarsCategoryStepStrategy,
    sectionsRepository: SectionsRepository
) : AbsCategoryStrategy(sectionsRepository) {

    override fun run(stepNr: Int): List<Section> {
        val fixed = getSections(PostCategory.Ids.CARS.value)

        // Registration fields are taken from the unfiltered list, before filterRequired runs, and
        // only step one uses them.
        val registrationFields = otoPostingCarsCategoryStepStrategy.takeRegistrationsFields(fixed)
        var required = filterRequired(stepNr == 1, fixed)

        // Any step number other than 1, 2 or 3 returns the filtered list unchanged.
        if (stepNr == 1) {
            required = otoPostingCarsCategoryStepStrategy.buildStepOne(required, registrationFields)
        } else if (stepNr == 2) {
            required = otoPostingCarsCategoryStepStrategy.buildStepTwo(required)
        } else if (stepNr == 3) {
            required = otoPostingCarsCategoryStepStrategy.buildThirdStep(required)
        }

        return required
    }

}
