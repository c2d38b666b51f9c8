/*
 * Dagger module that creates the two location Retrofit interfaces from the injected Retrofit
 * instance.
 */
package com.belvibex.infrastructure.locations.di

import com.belvibex.infrastructure.locations.service.api.LocationsAPI
import com.belvibex.infrastructure.locations.service.api.LocationsSuggestionsAPI
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * The APIs are built on the app's Retrofit (the i2 base URL).
 */
@Module
abstract class LocationInfraModule {
    companion object {
        @Provides
        @Singleton
        fun provideLocationApi(retrofit: Retrofit): LocationsAPI = retrofit.create(LocationsAPI::class.java)

        @Provides
        @Singleton
        fun provideLocationSuggestionApi(retrofit: Retrofit): LocationsSuggestionsAPI =
            retrofit.create(LocationsSuggestionsAPI::class.java)
    }
}
