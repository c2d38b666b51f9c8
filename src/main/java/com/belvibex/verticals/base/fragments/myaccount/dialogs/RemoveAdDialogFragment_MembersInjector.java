/*
 * Sets the network-facade and tracker fields of RemoveAdDialogFragment from two providers. The
 * constructor and create only store the providers. injectMembers asks each provider once per call
 * and writes the results into the fragment, the facade first and then the tracker.
 */
package com.belvibex.verticals.base.fragments.myaccount.dialogs;

import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.trackers.CarsTracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RemoveAdDialogFragment_MembersInjector implements MembersInjector<RemoveAdDialogFragment> {
  private final Provider<CarsNetworkFacade> carsNetworkFacadeProvider;

  private final Provider<CarsTracker> carsTrackerProvider;

  /**
   * Nothing is resolved here; the dependencies are built only when injectMembers runs.
   */
  public RemoveAdDialogFragment_MembersInjector(
      Provider<CarsNetworkFacade> carsNetworkFacadeProvider,
      Provider<CarsTracker> carsTrackerProvider) {
    this.carsNetworkFacadeProvider = carsNetworkFacadeProvider;
    this.carsTrackerProvider = carsTrackerProvider;
  }

  public static MembersInjector<RemoveAdDialogFragment> create(
      Provider<CarsNetworkFacade> carsNetworkFacadeProvider,
      Provider<CarsTracker> carsTrackerProvider) {
    return new RemoveAdDialogFragment_MembersInjector(carsNetworkFacadeProvider, carsTrackerProvider);
  }

  @Override
  public void injectMembers(RemoveAdDialogFragment instance) {
    // Order matters only if the providers depend on each other: the facade is obtained before the
    // tracker.
    injectCarsNetworkFacade(instance, carsNetworkFacadeProvider.get());
    injectCarsTracker(instance, carsTrackerProvider.get());
  }

  /**
   * The direct field write means the field must stay non-private; a null from the provider is
   * stored without any check.
   */
  @InjectedFieldSignature("com.belvibex.verticals.base.fragments.myaccount.dialogs.RemoveAdDialogFragment.carsNetworkFacade")
  public static void injectCarsNetworkFacade(RemoveAdDialogFragment instance,
      CarsNetworkFacade carsNetworkFacade) {
    instance.carsNetworkFacade = carsNetworkFacade;
  }

  /**
   * Same pattern as the facade setter, annotated with the tracker field's full name.
   */
  @InjectedFieldSignature("com.belvibex.verticals.base.fragments.myaccount.dialogs.RemoveAdDialogFragment.carsTracker")
  public static void injectCarsTracker(RemoveAdDialogFragment instance, CarsTracker carsTracker) {
    instance.carsTracker = carsTracker;
  }
}
