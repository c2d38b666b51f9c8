package com.belvibex.savedsearch.di

import com.belvibex.savedsearch.data.SavedSearchService
import com.belvibex.savedsearch.data.SavedSearchServiceImpl
import com.belvibex.savedsearch.tracking.SavedSearchTracking
import com.belvibex.savedsearch.tracking.SavedSearchTrackingImpl
import dagger.Binds
import dagger.Module

/**
 * The saved-search service over GraphQL and the saved-search tracking, for the app graph.
 */
@Module
abstract class SavedSearchDataModule {

    @Binds
    abstract fun bindSavedSearchService(service: SavedSearchServiceImpl): SavedSearchService

    @Binds
    internal abstract fun bindSavedSearchTracking(tracking: SavedSearchTrackingImpl): SavedSearchTracking
}
