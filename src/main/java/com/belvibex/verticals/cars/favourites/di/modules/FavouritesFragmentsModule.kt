package com.belvibex.verticals.cars.favourites.di.modules

import com.belvibex.savedsearch.ui.SavedSearchesFragment
import com.belvibex.verticals.cars.favourites.view.fragments.FavoritesTabFragment
import com.telnezo.views.fragments.FavouritesFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Injectors of the favourites screen's fragments: the tabs host, the favourite ads tab and the
 * saved searches tab.
 */
@Module
abstract class FavouritesFragmentsModule {

    @ContributesAndroidInjector
    abstract fun contributeFavoritesTabFragment(): FavoritesTabFragment

    @ContributesAndroidInjector
    abstract fun contributeFavouritesFragment(): FavouritesFragment

    @ContributesAndroidInjector
    abstract fun contributeSavedSearchesFragment(): SavedSearchesFragment
}
