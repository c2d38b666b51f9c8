/*
 * Supplies the use case, which has a no-argument constructor, to Dagger. get builds a new instance
 * on each call. create returns one shared factory object held in InstanceHolder.
 */
package com.belvibex.verticals.cars.myaccount.listing.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetOtomotoBenefitCenterLinksUseCase_Factory implements Factory<GetOtomotoBenefitCenterLinksUseCase> {
  /**
   * The empty ScopeMetadata means the result is unscoped, so callers receive a fresh object each
   * time rather than a cached one.
   */
  @Override
  public GetOtomotoBenefitCenterLinksUseCase get() {
    return newInstance();
  }

  public static GetOtomotoBenefitCenterLinksUseCase_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static GetOtomotoBenefitCenterLinksUseCase newInstance() {
    return new GetOtomotoBenefitCenterLinksUseCase();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes this field once, on first use of InstanceHolder, so the factory is
     * created lazily and only once.
     */
    private static final GetOtomotoBenefitCenterLinksUseCase_Factory INSTANCE = new GetOtomotoBenefitCenterLinksUseCase_Factory();

    public static GetOtomotoBenefitCenterLinksUseCase_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
