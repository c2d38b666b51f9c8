/*
 * Provides a FavouritesTracking built around the injected TrackingService, through a static
 * companion method so the abstract module needs no instance.
 */
package com.belvibex.verticals.cars.favourites.di.modules

import com.telnezo.tracking.FavouritesTracking
import com.belviria.domain.TrackingService
import dagger.Module
import dagger.Provides

@Module
abstract class FavouritesInfraModule {

    companion object {
        @Provides
        @JvmStatic
        fun provideFavouritesTracking(trackingService: TrackingService): FavouritesTracking =
            FavouritesTracking(trackingService)
    }
}
