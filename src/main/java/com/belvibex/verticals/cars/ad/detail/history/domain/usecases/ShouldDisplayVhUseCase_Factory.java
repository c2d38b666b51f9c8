/*
 * Creates ShouldDisplayVhUseCase from one String, the product value bound under the BuildFlavor
 * qualifier recorded in the metadata. get() reads that string from its provider on every call and
 * passes it to newInstance, which constructs a new use case each time.
 */
package com.belvibex.verticals.cars.ad.detail.history.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.common.android.BuildFlavor")
@DaggerGenerated
public final class ShouldDisplayVhUseCase_Factory implements Factory<ShouldDisplayVhUseCase> {
  private final Provider<String> productProvider;

  public ShouldDisplayVhUseCase_Factory(Provider<String> productProvider) {
    this.productProvider = productProvider;
  }

  @Override
  public ShouldDisplayVhUseCase get() {
    return newInstance(productProvider.get());
  }

  public static ShouldDisplayVhUseCase_Factory create(Provider<String> productProvider) {
    return new ShouldDisplayVhUseCase_Factory(productProvider);
  }

  public static ShouldDisplayVhUseCase newInstance(String product) {
    return new ShouldDisplayVhUseCase(product);
  }
}
