package com.belvibex.verticals.cars.listing.ads.search.di.modules

import dagger.Module

/**
 * Fragment-level module of the ad listing fragments. Their paging view model is created without
 * the factory and the other view models come from the activity's map, so it adds no bindings.
 */
@Module
abstract class AdsListingVmModule
