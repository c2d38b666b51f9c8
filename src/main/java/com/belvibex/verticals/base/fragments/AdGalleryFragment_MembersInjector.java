package com.belvibex.verticals.base.fragments;

import com.belvibex.tracking.implementation.EventTracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Dagger-generated injector that sets AdGalleryFragment's eventTracker field directly. That field
 * therefore cannot be private.
 */
@QualifierMetadata
@DaggerGenerated
public final class AdGalleryFragment_MembersInjector implements MembersInjector<AdGalleryFragment> {
  private final Provider<EventTracker> eventTrackerProvider;

  public AdGalleryFragment_MembersInjector(Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<AdGalleryFragment> create(
      Provider<EventTracker> eventTrackerProvider) {
    return new AdGalleryFragment_MembersInjector(eventTrackerProvider);
  }

  @Override
  public void injectMembers(AdGalleryFragment instance) {
    // The provider is queried on every injection, so scoping decides whether instances share a
    // tracker.
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.fragments.AdGalleryFragment.eventTracker")
  public static void injectEventTracker(AdGalleryFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
