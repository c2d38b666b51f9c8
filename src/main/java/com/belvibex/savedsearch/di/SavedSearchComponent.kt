package com.belvibex.savedsearch.di

import com.belvibex.savedsearch.presentation.SavedSearchNavigation
import dagger.BindsInstance
import dagger.Component

/**
 * Saved-search graph; CarsComponent depends on it. It exposes no bindings yet.
 */
@Component
interface SavedSearchComponent {

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance navigation: SavedSearchNavigation): SavedSearchComponent
    }
}
