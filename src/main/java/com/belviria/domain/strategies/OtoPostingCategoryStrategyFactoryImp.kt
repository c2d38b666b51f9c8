/*
 * Chooses and builds the posting-category strategy for a category id. The `when` tests branches
 * top to bottom and the first match wins, so an id that is in more than one sub-category list gets
 * the earlier branch. Every branch except the last passes the shared sections repository, and the
 * last one falls back to the generic taxonomy strategy. Each call to `create` builds a new
 * strategy instance.
 */
package com.belviria.domain.strategies

import com.belviria.domain.PostingCategoryStrategy
import com.belviria.domain.PostingCategoryStrategyFactory
import com.belviria.domain.SectionsRepository
import com.belviria.domain.entities.ConstructionPostCategory
import com.belviria.domain.entities.HeavyMachinePostCategory
import com.belviria.domain.entities.PostCategory
import com.belviria.domain.entities.TrailersPostCategory
import com.belviria.domain.entities.TrucksPostCategory
import com.belviria.domain.strategies.cars.OtoCarsPostingTaxonomyCategoryStrategy

class OtoPostingCategoryStrategyFactoryImp constructor(
        private val sectionsRepo: SectionsRepository,
        private val otoCategoryStrategyFactory: OtoCategoryStrategyFactory
) : PostingCategoryStrategyFactory {

    override suspend fun create(categoryId: Int): PostingCategoryStrategy {
        // Exact ids and sub-category lists are mixed here, so moving a branch can change which
        // strategy an id gets. For example, `COMMERCIAL` is checked only after the construction,
        // heavy machine, trailer and truck lists.
        val strategy = when (categoryId) {
            PostCategory.Ids.CARS.value -> {
                // Cars are the only branch that gets a strategy already created by
                // `otoCategoryStrategyFactory` for this id, and no raw category id.
                OtoCarsPostingTaxonomyCategoryStrategy(sectionsRepo, otoCategoryStrategyFactory.create(categoryId))
            }
            PostCategory.Ids.MOTORBIKES.value -> {
                OtoMotorBikesPostingTaxonomyCategoryStrategy(sectionsRepo, categoryId)
            }
            in ConstructionPostCategory.sub() -> {
                OtoConstructionPostingTaxonomyCategoryStrategy(sectionsRepo, categoryId)
            }
            in HeavyMachinePostCategory.sub() -> {
                OtoAgroPostingTaxonomyCategoryStrategy(sectionsRepo, categoryId)
            }
            in TrailersPostCategory.sub() -> {
                OtoTrailerPostingTaxonomyCategoryStrategy(sectionsRepo, categoryId)
            }
            in TrucksPostCategory.sub() -> {
                OtoTrucksPostingTaxonomyCategoryStrategy(sectionsRepo, categoryId)
            }
            PostCategory.Ids.COMMERCIAL.value -> {
                OtoCommercialPostingTaxonomyCategoryStrategy(sectionsRepo, categoryId)
            }
            in PostCategory.SubCategoriesIds.PARTS_SUBCATEGORIES.values -> {
                // Parts get the category id and the whole `otoCategoryStrategyFactory`, not a
                // strategy built from it.
                OtoPartsPostingTaxonomyCategoryStrategy(sectionsRepo, categoryId, otoCategoryStrategyFactory)
            }
            else -> PostingTaxonomyCategoryStrategy(sectionsRepo, categoryId)
        }
        // `strategy` is never null here, because the `else` branch covers every id not matched
        // above.
        return strategy
    }
}
