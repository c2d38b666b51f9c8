/*
 * Hands step building for the cars posting taxonomy to an injected CategoryStrategy and gives the
 * repository only to the base class.
 */
package com.belviria.domain.strategies.cars

import com.belviria.domain.AbsPostingCategoryStrategy
import com.belviria.domain.CategoryStrategy
import com.belviria.domain.SectionsRepository
import com.belviria.domain.entities.Section

class OtoCarsPostingTaxonomyCategoryStrategy(
    sectionsRepository: SectionsRepository,
    private val carsCategoryStrategy: CategoryStrategy
) : AbsPostingCategoryStrategy(sectionsRepository) {

    override suspend fun run(stepNr: Int): List<Section> = carsCategoryStrategy.run(stepNr)
}
