/*
 * Dagger module whose companion object provides a newly constructed
 * SearchResultsTrackingInfoBuilder for each request, since the provider carries no scope
 * annotation.
 */
package com.prirotro.di

import com.prirotro.tracking.SearchResultsTrackingInfoBuilder
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module
abstract class SearchResultsTrackingModule {

    @Module
    companion object {
        @Provides
        @JvmStatic
        fun provideSearchResultsTrackingInfoBuilder(): SearchResultsTrackingInfoBuilder {
            return SearchResultsTrackingInfoBuilder()
        }
    }
}
