/*
 * Wires VehicleHistoryTracking with an EventTracker and a NinjaParamBuilder. The factory keeps one
 * provider per dependency; get() resolves both and delegates to newInstance, which calls the
 * constructor, so each get() produces a new tracking object.
 */
package com.belvibex.verticals.cars.ad.detail.history.tracking;

import com.belvibex.tracking.implementation.EventTracker;
import com.belvibex.verticals.base.trackers.extractors.NinjaParamBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VehicleHistoryTracking_Factory implements Factory<VehicleHistoryTracking> {
  private final Provider<EventTracker> trackServiceProvider;

  private final Provider<NinjaParamBuilder> ninjaParamBuilderProvider;

  public VehicleHistoryTracking_Factory(Provider<EventTracker> trackServiceProvider,
      Provider<NinjaParamBuilder> ninjaParamBuilderProvider) {
    this.trackServiceProvider = trackServiceProvider;
    this.ninjaParamBuilderProvider = ninjaParamBuilderProvider;
  }

  @Override
  public VehicleHistoryTracking get() {
    // Arguments are evaluated left to right, event tracker first, and passed by position, so their
    // order must match the VehicleHistoryTracking constructor.
    return newInstance(trackServiceProvider.get(), ninjaParamBuilderProvider.get());
  }

  public static VehicleHistoryTracking_Factory create(
      Provider<EventTracker> trackServiceProvider,
      Provider<NinjaParamBuilder> ninjaParamBuilderProvider) {
    return new VehicleHistoryTracking_Factory(trackServiceProvider, ninjaParamBuilderProvider);
  }

  /**
   * Callable directly with ready instances, bypassing the providers entirely.
   */
  public static VehicleHistoryTracking newInstance(EventTracker trackService,
      NinjaParamBuilder ninjaParamBuilder) {
    return new VehicleHistoryTracking(trackService, ninjaParamBuilder);
  }
}
