/*
 * Assembles an OtoPostingGraphQLFeatureFlags object from eight separate flag objects: a general
 * GraphQL loader flag plus one each for construction, agro, trailers, trucks, commercial, parts
 * and cars. The eight providers are stored unresolved at construction; get() resolves every one of
 * them and forwards them, in a fixed order, to newInstance, which calls the
 * OtoPostingGraphQLFeatureFlags constructor. Because the flag types all differ, a reordering of
 * arguments fails to compile instead of silently swapping flags.
 */
package com.belviria.domain.flags;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OtoPostingGraphQLFeatureFlags_Factory implements Factory<OtoPostingGraphQLFeatureFlags> {
  // Provider for the general loader flag, listed first and passed first; the seven per-category
  // flag providers follow in the same order in the constructor, create(), get() and newInstance().
  private final Provider<IsGraphqlLoaderFeatureFlag> isGraphqlLoaderFFProvider;

  private final Provider<IsConstructionGraphqlLoaderFeatureFlag> isConstructionGraphqlLoaderFeatureFlagProvider;

  private final Provider<IsAgroGraphqlLoaderFeatureFlag> isAgroGraphqlLoaderFeatureFlagProvider;

  private final Provider<IsTrailersGraphqlLoaderFeatureFlag> isTrailerGraphqlLoaderFeatureFlagProvider;

  private final Provider<IsTrucksGraphqlLoaderFeatureFlag> isTrucksGraphqlLoaderFeatureFlagProvider;

  private final Provider<IsCommercialGraphqlLoaderFeatureFlag> isCommercialGraphqlLoaderFeatureFlagProvider;

  private final Provider<IsPartsGraphqlLoaderFeatureFlag> isPartsGraphqlLoaderFeatureFlagProvider;

  private final Provider<IsCarsGraphqlLoaderFeatureFlag> isCarsGraphqlLoaderFeatureFlagProvider;

  // Only stores the providers; none is resolved here, so building this factory has no effect on
  // the flag objects until get() is called.
  public OtoPostingGraphQLFeatureFlags_Factory(
      Provider<IsGraphqlLoaderFeatureFlag> isGraphqlLoaderFFProvider,
      Provider<IsConstructionGraphqlLoaderFeatureFlag> isConstructionGraphqlLoaderFeatureFlagProvider,
      Provider<IsAgroGraphqlLoaderFeatureFlag> isAgroGraphqlLoaderFeatureFlagProvider,
      Provider<IsTrailersGraphqlLoaderFeatureFlag> isTrailerGraphqlLoaderFeatureFlagProvider,
      Provider<IsTrucksGraphqlLoaderFeatureFlag> isTrucksGraphqlLoaderFeatureFlagProvider,
      Provider<IsCommercialGraphqlLoaderFeatureFlag> isCommercialGraphqlLoaderFeatureFlagProvider,
      Provider<IsPartsGraphqlLoaderFeatureFlag> isPartsGraphqlLoaderFeatureFlagProvider,
      Provider<IsCarsGraphqlLoaderFeatureFlag> isCarsGraphqlLoaderFeatureFlagProvider) {
    this.isGraphqlLoaderFFProvider = isGraphqlLoaderFFProvider;
    this.isConstructionGraphqlLoaderFeatureFlagProvider = isConstructionGraphqlLoaderFeatureFlagProvider;
    this.isAgroGraphqlLoaderFeatureFlagProvider = isAgroGraphqlLoaderFeatureFlagProvider;
    this.isTrailerGraphqlLoaderFeatureFlagProvider = isTrailerGraphqlLoaderFeatureFlagProvider;
    this.isTrucksGraphqlLoaderFeatureFlagProvider = isTrucksGraphqlLoaderFeatureFlagProvider;
    this.isCommercialGraphqlLoaderFeatureFlagProvider = isCommercialGraphqlLoaderFeatureFlagProvider;
    this.isPartsGraphqlLoaderFeatureFlagProvider = isPartsGraphqlLoaderFeatureFlagProvider;
    this.isCarsGraphqlLoaderFeatureFlagProvider = isCarsGraphqlLoaderFeatureFlagProvider;
  }

  @Override
  public OtoPostingGraphQLFeatureFlags get() {
    // Java evaluates these arguments left to right, so the eight flag providers are resolved in
    // field order; if one throws, the ones after it are not resolved and no flags object is built.
    // A new OtoPostingGraphQLFeatureFlags is returned on every call.
    return newInstance(isGraphqlLoaderFFProvider.get(), isConstructionGraphqlLoaderFeatureFlagProvider.get(), isAgroGraphqlLoaderFeatureFlagProvider.get(), isTrailerGraphqlLoaderFeatureFlagProvider.get(), isTrucksGraphqlLoaderFeatureFlagProvider.get(), isCommercialGraphqlLoaderFeatureFlagProvider.get(), isPartsGraphqlLoaderFeatureFlagProvider.get(), isCarsGraphqlLoaderFeatureFlagProvider.get());
  }

  // Static entry point equivalent to the constructor, taking the providers in the same order.
  public static OtoPostingGraphQLFeatureFlags_Factory create(
      Provider<IsGraphqlLoaderFeatureFlag> isGraphqlLoaderFFProvider,
      Provider<IsConstructionGraphqlLoaderFeatureFlag> isConstructionGraphqlLoaderFeatureFlagProvider,
      Provider<IsAgroGraphqlLoaderFeatureFlag> isAgroGraphqlLoaderFeatureFlagProvider,
      Provider<IsTrailersGraphqlLoaderFeatureFlag> isTrailerGraphqlLoaderFeatureFlagProvider,
      Provider<IsTrucksGraphqlLoaderFeatureFlag> isTrucksGraphqlLoaderFeatureFlagProvider,
      Provider<IsCommercialGraphqlLoaderFeatureFlag> isCommercialGraphqlLoaderFeatureFlagProvider,
      Provider<IsPartsGraphqlLoaderFeatureFlag> isPartsGraphqlLoaderFeatureFlagProvider,
      Provider<IsCarsGraphqlLoaderFeatureFlag> isCarsGraphqlLoaderFeatureFlagProvider) {
    return new OtoPostingGraphQLFeatureFlags_Factory(isGraphqlLoaderFFProvider, isConstructionGraphqlLoaderFeatureFlagProvider, isAgroGraphqlLoaderFeatureFlagProvider, isTrailerGraphqlLoaderFeatureFlagProvider, isTrucksGraphqlLoaderFeatureFlagProvider, isCommercialGraphqlLoaderFeatureFlagProvider, isPartsGraphqlLoaderFeatureFlagProvider, isCarsGraphqlLoaderFeatureFlagProvider);
  }

  // Builds the flags object from already resolved flags, for callers that hold the instances
  // rather than providers; it adds no checks, so a null flag is passed straight to the
  // constructor.
  public static OtoPostingGraphQLFeatureFlags newInstance(
      IsGraphqlLoaderFeatureFlag isGraphqlLoaderFF,
      IsConstructionGraphqlLoaderFeatureFlag isConstructionGraphqlLoaderFeatureFlag,
      IsAgroGraphqlLoaderFeatureFlag isAgroGraphqlLoaderFeatureFlag,
      IsTrailersGraphqlLoaderFeatureFlag isTrailerGraphqlLoaderFeatureFlag,
      IsTrucksGraphqlLoaderFeatureFlag isTrucksGraphqlLoaderFeatureFlag,
      IsCommercialGraphqlLoaderFeatureFlag isCommercialGraphqlLoaderFeatureFlag,
      IsPartsGraphqlLoaderFeatureFlag isPartsGraphqlLoaderFeatureFlag,
      IsCarsGraphqlLoaderFeatureFlag isCarsGraphqlLoaderFeatureFlag) {
    // Argument order mirrors the parameter list above; the trailers flag is passed fourth, between
    // agro and trucks.
    return new OtoPostingGraphQLFeatureFlags(isGraphqlLoaderFF, isConstructionGraphqlLoaderFeatureFlag, isAgroGraphqlLoaderFeatureFlag, isTrailerGraphqlLoaderFeatureFlag, isTrucksGraphqlLoaderFeatureFlag, isCommercialGraphqlLoaderFeatureFlag, isPartsGraphqlLoaderFeatureFlag, isCarsGraphqlLoaderFeatureFlag);
  }
}
