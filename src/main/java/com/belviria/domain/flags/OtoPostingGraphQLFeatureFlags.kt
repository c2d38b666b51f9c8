/*
 * Decides for each post category whether posting data loads through GraphQL by mapping the
 * category id to one injected feature flag and returning that flag's state. Cars, motorbikes and
 * commercial are matched by exact id, and the other groups by membership in their category's sub()
 * collection.
 */
package com.belviria.domain.flags

import com.belviria.domain.entities.ConstructionPostCategory
import com.belviria.domain.entities.HeavyMachinePostCategory
import com.belviria.domain.entities.PartsPostCategory
import com.belviria.domain.entities.PostCategory
import com.belviria.domain.entities.TrailersPostCategory
import com.belviria.domain.entities.TrucksPostCategory

import javax.inject.Inject

class OtoPostingGraphQLFeatureFlags @Inject constructor(
    private val isGraphqlLoaderFF: IsGraphqlLoaderFeatureFlag,
    private val isConstructionGraphqlLoaderFeatureFlag: IsConstructionGraphqlLoaderFeatureFlag,
    private val isAgroGraphqlLoaderFeatureFlag: IsAgroGraphqlLoaderFeatureFlag,
    private val isTrailerGraphqlLoaderFeatureFlag: IsTrailersGraphqlLoaderFeatureFlag,
    private val isTrucksGraphqlLoaderFeatureFlag: IsTrucksGraphqlLoaderFeatureFlag,
    private val isCommercialGraphqlLoaderFeatureFlag: IsCommercialGraphqlLoaderFeatureFlag,
    private val isPartsGraphqlLoaderFeatureFlag: IsPartsGraphqlLoaderFeatureFlag,
    private val isCarsGraphqlLoaderFeatureFlag: IsCarsGraphqlLoaderFeatureFlag,
) : AbsPostingGraphQLFeatureFlags() {

    /**
     * Branches are tested from top to bottom and the first match wins, so an id found in two
     * groups follows the earlier branch, and only that branch's flag is queried.
     */
    override fun shouldLoadUsingGraphQL(categoryId: Int): Boolean {
        return when {
            categoryId == PostCategory.Ids.CARS.value -> isCarsGraphqlLoaderFeatureFlag.isOn()
            // Motorbikes have no flag of their own here and share the general GraphQL loader flag.
            categoryId == PostCategory.Ids.MOTORBIKES.value -> isGraphqlLoaderFF.isOn()
            ConstructionPostCategory.sub().contains(categoryId) -> isConstructionGraphqlLoaderFeatureFlag.isOn()
            HeavyMachinePostCategory.sub().contains(categoryId) -> isAgroGraphqlLoaderFeatureFlag.isOn()
            TrailersPostCategory.sub().contains(categoryId) -> isTrailerGraphqlLoaderFeatureFlag.isOn()
            TrucksPostCategory.sub().contains(categoryId) -> isTrucksGraphqlLoaderFeatureFlag.isOn()
            categoryId == PostCategory.Ids.COMMERCIAL.value -> isCommercialGraphqlLoaderFeatureFlag.isOn()
            PartsPostCategory.sub().contains(categoryId) -> isPartsGraphqlLoaderFeatureFlag.isOn()

            else -> false
        }
    }
}
