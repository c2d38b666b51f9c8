/*
 * Dagger members injector for AdGalleryFragment holding one CarsTracker provider. Each
 * injectMembers call asks the provider for a tracker and assigns it through the static
 * injectCarsTracker method, which other injectors can also call directly.
 */
package com.belvibex.verticals.base.fragments;

import com.belvibex.verticals.base.trackers.CarsTracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Dagger-generated injector that sets AdGalleryFragment's carsTracker field directly. That field
 * therefore cannot be private.
 */
@QualifierMetadata
@DaggerGenerated
public final class AdGalleryFragment_MembersInjector implements MembersInjector<AdGalleryFragment> {
  /**
   * Whether the same tracker is returned on each injection is decided by this provider, not by the
   * injector.
   */
  private final Provider<CarsTracker> carsTrackerProvider;

  public AdGalleryFragment_MembersInjector(Provider<CarsTracker> carsTrackerProvider) {
    this.carsTrackerProvider = carsTrackerProvider;
  }

  public static MembersInjector<AdGalleryFragment> create(
      Provider<CarsTracker> carsTrackerProvider) {
    return new AdGalleryFragment_MembersInjector(carsTrackerProvider);
  }

  @Override
  public void injectMembers(AdGalleryFragment instance) {
    // The provider is queried on every call, so each injected fragment gets whatever the provider
    // yields at that moment.
    injectCarsTracker(instance, carsTrackerProvider.get());
  }

  /**
   * The signature annotation records the exact field this method writes.
   */
  @InjectedFieldSignature("com.belvibex.verticals.base.fragments.AdGalleryFragment.carsTracker")
  public static void injectCarsTracker(AdGalleryFragment instance, CarsTracker carsTracker) {
    instance.carsTracker = carsTracker;
  }
}
