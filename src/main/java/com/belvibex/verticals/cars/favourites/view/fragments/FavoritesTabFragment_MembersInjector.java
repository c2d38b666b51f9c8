/*
 * Fills in three dependency fields of a FavoritesTabFragment after the fragment exists, as
 * Dagger's members injection. injectMembers reads one value from each stored provider and passes
 * it to a static inject method that assigns the matching field. Those static methods can also be
 * called alone to set a single field. Because the assignment is direct, the three fields cannot be
 * private in FavoritesTabFragment.
 */
package com.belvibex.verticals.cars.favourites.view.fragments;

import com.belvibex.savedsearch.domain.SavedSearchManager;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.cars.favourites.usecase.GetFavouriteAdsCounterUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class FavoritesTabFragment_MembersInjector implements MembersInjector<FavoritesTabFragment> {
    private final Provider<CarsTracker> carsTrackerProvider;

    private final Provider<GetFavouriteAdsCounterUseCase> getFavouriteAdsCounterUseCaseProvider;

    private final Provider<SavedSearchManager> savedSearchManagerProvider;

    public FavoritesTabFragment_MembersInjector(Provider<CarsTracker> carsTrackerProvider,
            Provider<GetFavouriteAdsCounterUseCase> getFavouriteAdsCounterUseCaseProvider,
            Provider<SavedSearchManager> savedSearchManagerProvider) {
        this.carsTrackerProvider = carsTrackerProvider;
        this.getFavouriteAdsCounterUseCaseProvider = getFavouriteAdsCounterUseCaseProvider;
        this.savedSearchManagerProvider = savedSearchManagerProvider;
    }

    // Runs the assignments in a fixed order: tracker, counter use case, saved search manager.
    // Calling it again on the same fragment overwrites all three fields with fresh provider
    // results.
    @Override
    public void injectMembers(FavoritesTabFragment instance) {
        injectCarsTracker(instance, carsTrackerProvider.get());
        injectGetFavouriteAdsCounterUseCase(instance, getFavouriteAdsCounterUseCaseProvider.get());
        injectSavedSearchManager(instance, savedSearchManagerProvider.get());
    }

    // Returns the injector typed as the MembersInjector interface, so callers depend only on
    // injectMembers.
    public static MembersInjector<FavoritesTabFragment> create(
            Provider<CarsTracker> carsTrackerProvider,
            Provider<GetFavouriteAdsCounterUseCase> getFavouriteAdsCounterUseCaseProvider,
            Provider<SavedSearchManager> savedSearchManagerProvider) {
        return new FavoritesTabFragment_MembersInjector(carsTrackerProvider, getFavouriteAdsCounterUseCaseProvider, savedSearchManagerProvider);
    }

    // The annotation string names the exact field written below. Renaming the fragment field means
    // this signature and the assignment must change together.
    @InjectedFieldSignature("com.belvibex.verticals.cars.favourites.view.fragments.FavoritesTabFragment.carsTracker")
    public static void injectCarsTracker(FavoritesTabFragment instance, CarsTracker carsTracker) {
        instance.carsTracker = carsTracker;
    }

    @InjectedFieldSignature("com.belvibex.verticals.cars.favourites.view.fragments.FavoritesTabFragment.getFavouriteAdsCounterUseCase")
    public static void injectGetFavouriteAdsCounterUseCase(FavoritesTabFragment instance,
            GetFavouriteAdsCounterUseCase getFavouriteAdsCounterUseCase) {
        instance.getFavouriteAdsCounterUseCase = getFavouriteAdsCounterUseCase;
    }

    // There is no null check, so passing null leaves the fragment's savedSearchManager null.
    @InjectedFieldSignature("com.belvibex.verticals.cars.favourites.view.fragments.FavoritesTabFragment.savedSearchManager")
    public static void injectSavedSearchManager(FavoritesTabFragment instance,
            SavedSearchManager savedSearchManager) {
        instance.savedSearchManager = savedSearchManager;
    }
}
