/*
 * Fills the injected carsTracker field of UpdateDialogFragment for Dagger. injectMembers asks the
 * provider for a CarsTracker on each call and stores it through the static injectCarsTracker,
 * which can also be called directly with a ready instance. The field is protected and this class
 * shares its package, which is what allows the direct assignment.
 */
package com.belvibex.verticals.base.fragments;

import com.belvibex.verticals.base.trackers.CarsTracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class UpdateDialogFragment_MembersInjector implements MembersInjector<UpdateDialogFragment> {
  private final Provider<CarsTracker> carsTrackerProvider;

  public UpdateDialogFragment_MembersInjector(Provider<CarsTracker> carsTrackerProvider) {
    this.carsTrackerProvider = carsTrackerProvider;
  }

  public static MembersInjector<UpdateDialogFragment> create(
      Provider<CarsTracker> carsTrackerProvider) {
    return new UpdateDialogFragment_MembersInjector(carsTrackerProvider);
  }

  @Override
  public void injectMembers(UpdateDialogFragment instance) {
    injectCarsTracker(instance, carsTrackerProvider.get());
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.fragments.UpdateDialogFragment.carsTracker")
  public static void injectCarsTracker(UpdateDialogFragment instance, CarsTracker carsTracker) {
    instance.carsTracker = carsTracker;
  }
}
