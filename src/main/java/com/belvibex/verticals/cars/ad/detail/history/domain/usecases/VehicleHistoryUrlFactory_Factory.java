/*
 * Produces VehicleHistoryUrlFactory objects from a String domain URL bound under the
 * BuildDomainUrl qualifier recorded in the metadata, which keeps it apart from other String
 * bindings such as the build flavor. The string is fetched from its provider inside get(), not at
 * construction, and passed through newInstance.
 */
package com.belvibex.verticals.cars.ad.detail.history.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.common.android.BuildDomainUrl")
@DaggerGenerated
public final class VehicleHistoryUrlFactory_Factory implements Factory<VehicleHistoryUrlFactory> {
  private final Provider<String> domainUrlProvider;

  public VehicleHistoryUrlFactory_Factory(Provider<String> domainUrlProvider) {
    this.domainUrlProvider = domainUrlProvider;
  }

  @Override
  public VehicleHistoryUrlFactory get() {
    return newInstance(domainUrlProvider.get());
  }

  public static VehicleHistoryUrlFactory_Factory create(Provider<String> domainUrlProvider) {
    return new VehicleHistoryUrlFactory_Factory(domainUrlProvider);
  }

  public static VehicleHistoryUrlFactory newInstance(String domainUrl) {
    return new VehicleHistoryUrlFactory(domainUrl);
  }
}
