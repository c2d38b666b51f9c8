/*
 * Sets AboutAppDialogFragment's carsTracker field from a provider captured at construction.
 * injectMembers fetches one tracker and passes it to the static injectCarsTracker, which assigns
 * the field directly.
 */
package com.belvibex.verticals.base.fragments.dialogs;

import com.belvibex.verticals.base.trackers.CarsTracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AboutAppDialogFragment_MembersInjector implements MembersInjector<AboutAppDialogFragment> {
    private final Provider<CarsTracker> carsTrackerProvider;

    public AboutAppDialogFragment_MembersInjector(
            Provider<CarsTracker> carsTrackerProvider) {
        this.carsTrackerProvider = carsTrackerProvider;
    }

    public static MembersInjector<AboutAppDialogFragment> create(
            Provider<CarsTracker> carsTrackerProvider) {
        return new AboutAppDialogFragment_MembersInjector(carsTrackerProvider);
    }

    @Override
    public void injectMembers(AboutAppDialogFragment instance) {
        // A new get() happens on each call, so re-injecting the same dialog may give it a
        // different tracker if the provider returns new instances.
        injectCarsTracker(instance, carsTrackerProvider.get());
    }

    @InjectedFieldSignature("com.belvibex.verticals.base.fragments.dialogs.AboutAppDialogFragment.carsTracker")
    public static void injectCarsTracker(AboutAppDialogFragment instance,
            CarsTracker carsTracker) {
        // The field is written without a null check, so a null tracker from the provider is stored
        // as it is.
        instance.carsTracker = carsTracker;
    }
}
