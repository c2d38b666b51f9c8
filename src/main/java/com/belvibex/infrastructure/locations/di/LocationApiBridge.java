/*
 * Static entry points that pass a Retrofit instance to the LocationInfraModule companion providers
 * and return the resulting location and suggestion APIs, so the generated factories can reach
 * them.
 */
package com.belvibex.infrastructure.locations.di;

import com.belvibex.infrastructure.locations.service.api.LocationsAPI;
import com.belvibex.infrastructure.locations.service.api.LocationsSuggestionsAPI;

import retrofit2.Retrofit;

/**
 * Static bridges to the companion-object providers of {@code LocationInfraModule}.
 */
public abstract class LocationApiBridge {
    static {
        // Reading Companion forces LocationInfraModule to be initialized when this class is first
        // loaded.
        LocationInfraModule.Companion companion = LocationInfraModule.Companion;
    }

    public static LocationsAPI createLocationApi(Retrofit retrofit) {
        return LocationInfraModule.Companion.provideLocationApi(retrofit);
    }

    public static LocationsSuggestionsAPI createLocationSuggestionApi(Retrofit retrofit) {
        return LocationInfraModule.Companion.provideLocationSuggestionApi(retrofit);
    }
}
