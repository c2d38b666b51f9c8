/*
 * Chooses the category strategy for a category id by checking cars, then motorbikes, then the
 * parts subcategory ids, and falls back to the generic strategy for any other id. The injected
 * dependencies are passed to whichever strategy is built. A new strategy object is made on each
 * call, except in the parts branch, whose result comes from the parts service.
 */
package com.belviria.domain.strategies

import com.selvino.infrastructure.services.PartsCategoryValuesService
import com.belviria.domain.CategoryStrategy
import com.belviria.domain.CategoryStrategyFactory
import com.belviria.domain.SectionsRepository
import com.belviria.domain.entities.PostCategory
import com.belviria.domain.strategies.cars.OtoPostingCarsCategoryStepStrategy
import com.belviria.domain.utils.IsDealer
import javax.inject.Inject

class OtoCategoryStrategyFactory @Inject constructor(
    private val isDealer: IsDealer,
    private val sectionsRepo: SectionsRepository,
    private val contactSectionFactory: ContactSectionFactory,
    private val partsCategoryValuesService: PartsCategoryValuesService,
    private val otoPostingCarsCategoryStepStrategy: OtoPostingCarsCategoryStepStrategy
) : CategoryStrategyFactory {
    override fun create(categoryId: Int): CategoryStrategy {
        return when {
            categoryId == PostCategory.Ids.CARS.value -> CatalogCarsCategoryStrategy(
                otoPostingCarsCategoryStepStrategy, sectionsRepo
            )
            categoryId == PostCategory.Ids.MOTORBIKES.value -> OtoMotorbikesCategoryStrategy(
                contactSectionFactory,
                sectionsRepo,
                isDealer
            )
            // Parts membership is checked only after the cars and motorbikes ids, so an id that
            // matches an earlier branch never reaches this one.
            PostCategory.SubCategoriesIds.PARTS_SUBCATEGORIES.values.contains(categoryId) -> partsCategoryValuesService.getValuesFromPart(
                categoryId
            )
            else -> OtoGenericCategory(
                categoryId,
                contactSectionFactory,
                sectionsRepo,
                isDealer
            )
        }
    }
}
