/*
 * Checks which posting categories load their form with GraphQL. It builds
 * OtoPostingGraphQLFeatureFlags over eight per-vertical flags that all read one fake provider.
 */
package com.belviria.domain.flags

import com.belviria.domain.entities.PostCategory
import com.belviria.domain.entities.TrucksPostCategory
import com.common.featureflag.providers.FlagsProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class OtoPostingGraphQLFeatureFlagsTest {

    /**
     * The provider answers true for the listed names and false for every other name, never null,
     * so an unlisted flag counts as off.
     */
    private fun flagsWithOn(vararg keys: String): OtoPostingGraphQLFeatureFlags {
        val provider = object : FlagsProvider {
            override fun find(flagName: String): Boolean? = flagName in keys
        }
        return OtoPostingGraphQLFeatureFlags(
            IsGraphqlLoaderFeatureFlag(provider),
            IsConstructionGraphqlLoaderFeatureFlag(provider),
            IsAgroGraphqlLoaderFeatureFlag(provider),
            IsTrailersGraphqlLoaderFeatureFlag(provider),
            IsTrucksGraphqlLoaderFeatureFlag(provider),
            IsCommercialGraphqlLoaderFeatureFlag(provider),
            IsPartsGraphqlLoaderFeatureFlag(provider),
            IsCarsGraphqlLoaderFeatureFlag(provider),
        )
    }

    @Test
    fun carsFollowOnlyTheCarsFlag() {
        assertTrue(flagsWithOn("CARS-31741").shouldLoadUsingGraphQL(PostCategory.Ids.CARS.value))
        // With only CARS-31745 on, the cars category stays off.
        assertFalse(flagsWithOn("CARS-31745").shouldLoadUsingGraphQL(PostCategory.Ids.CARS.value))
    }

    @Test
    fun truckSubcategoryFollowsTheTrucksFlag() {
        val truck = TrucksPostCategory.sub().first()
        // The first trucks subcategory follows CARS-31745.
        assertTrue(flagsWithOn("CARS-31745").shouldLoadUsingGraphQL(truck))
    }

    @Test
    fun unknownCategoryNeverLoadsWithGraphQL() {
        // Even with three flags on, -1 matches no category and stays false.
        assertFalse(flagsWithOn("CARS-31741", "CARS-31745", "CARS-31744").shouldLoadUsingGraphQL(-1))
    }
}
