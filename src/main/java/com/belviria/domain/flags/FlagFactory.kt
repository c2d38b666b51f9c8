/*
 * Builds the feature-flag wrapper objects, each from a FlagsProvider. Every create method uses the
 * shared provider property when it is set, and the passed-in flagsProvider otherwise. Setting
 * provider therefore sends all flags created afterwards to one source, while flags created earlier
 * keep the provider they were given. Being an object, the factory holds provider for the whole
 * process until it is set back to null.
 */
package com.belviria.domain.flags

import androidx.annotation.VisibleForTesting
import com.common.featureflag.providers.FlagsProvider

object FlagFactory {

    /**
     * Process-wide override, visible for tests; while it is non-null, the flagsProvider argument
     * of every create method is ignored.
     */
    @VisibleForTesting
    var provider: FlagsProvider? = null

    /**
     * Each create method follows the same pattern: resolve provider ?: flagsProvider, then pass
     * the result to the flag's constructor.
     */
    fun createIsGraphqlLoaderFeatureFlag(flagsProvider: FlagsProvider): IsGraphqlLoaderFeatureFlag =
        IsGraphqlLoaderFeatureFlag(provider ?: flagsProvider)

    fun createIsCarsGraphqlLoaderFeatureFlag(flagsProvider: FlagsProvider): IsCarsGraphqlLoaderFeatureFlag =
        IsCarsGraphqlLoaderFeatureFlag(provider ?: flagsProvider)

    fun createIsAutovitVinDecoderFeatureFlag(flagsProvider: FlagsProvider): IsAutovitVinDecoderFeatureFlag =
        IsAutovitVinDecoderFeatureFlag(provider ?: flagsProvider)

    fun createIsVinDecoderFeatureFlag(flagsProvider: FlagsProvider): IsVinDecoderFeatureFlag =
        IsVinDecoderFeatureFlag(provider ?: flagsProvider)

    fun createIsLicensePlateDecoderFeatureFlag(flagsProvider: FlagsProvider): IsLicensePlateDecoderFeatureFlag =
        IsLicensePlateDecoderFeatureFlag(provider ?: flagsProvider)

    /**
     * Only this flag takes a second constructor argument, and it is passed as false here.
     */
    fun createIsLocationRefactorFeatureFlag(flagsProvider: FlagsProvider): IsLocationRefactorFeatureFlag =
        IsLocationRefactorFeatureFlag(provider ?: flagsProvider, false)

    fun createIsTrucksGraphqlLoaderFeatureFlag(flagsProvider: FlagsProvider): IsTrucksGraphqlLoaderFeatureFlag =
        IsTrucksGraphqlLoaderFeatureFlag(provider ?: flagsProvider)

    fun createIsPriceEvaluationFeatureFlag(flagsProvider: FlagsProvider): IsPriceEvaluationFeatureFlag =
        IsPriceEvaluationFeatureFlag(provider ?: flagsProvider)

    fun createIsBoatsGraphqlLoaderFeatureFlag(flagsProvider: FlagsProvider): IsBoatsGraphqlLoaderFeatureFlag =
        IsBoatsGraphqlLoaderFeatureFlag(provider ?: flagsProvider)

    fun createIsPartsGraphqlLoaderFeatureFlag(flagsProvider: FlagsProvider): IsPartsGraphqlLoaderFeatureFlag =
        IsPartsGraphqlLoaderFeatureFlag(provider ?: flagsProvider)

    fun createIsCommercialGraphqlLoaderFeatureFlag(flagsProvider: FlagsProvider): IsCommercialGraphqlLoaderFeatureFlag =
        IsCommercialGraphqlLoaderFeatureFlag(provider ?: flagsProvider)

    fun createIsTrailersGraphqlLoaderFeatureFlag(flagsProvider: FlagsProvider): IsTrailersGraphqlLoaderFeatureFlag =
        IsTrailersGraphqlLoaderFeatureFlag(provider ?: flagsProvider)

    fun createIsConstructionGraphqlLoaderFeatureFlag(flagsProvider: FlagsProvider): IsConstructionGraphqlLoaderFeatureFlag =
        IsConstructionGraphqlLoaderFeatureFlag(provider ?: flagsProvider)

    /**
     * This method builds IsAgroGraphqlLoaderFeatureFlag.
     */
    fun createIsTruckGraphqlLoaderFeatureFlag(flagsProvider: FlagsProvider): IsAgroGraphqlLoaderFeatureFlag =
        IsAgroGraphqlLoaderFeatureFlag(provider ?: flagsProvider)

    fun createIsTaxonomyConditionEngineCapacityFeatureFlag(flagsProvider: FlagsProvider): IsTaxonomyConditionEngineCapacityFeatureFlag =
        IsTaxonomyConditionEngineCapacityFeatureFlag(provider ?: flagsProvider)

    fun createIsCatalogActiveFeatureFlag(flagsProvider: FlagsProvider): IsCatalogActiveFeatureFlag =
        IsCatalogActiveFeatureFlag(provider ?: flagsProvider)
}
