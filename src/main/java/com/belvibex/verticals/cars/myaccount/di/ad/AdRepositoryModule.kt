package com.belvibex.verticals.cars.myaccount.di.ad

import com.belvibex.verticals.cars.myaccount.listing.repos.ad.AdRepository
import com.belvibex.verticals.cars.myaccount.listing.repos.ad.AdRepositoryImpl
import dagger.Binds
import dagger.Module

/**
 * The actions of the my-ads cells (refresh, remove, confirm, activate) go to the REST account API.
 */
@Module
abstract class AdRepositoryModule {

    @Binds
    abstract fun bindAdRepository(repository: AdRepositoryImpl): AdRepository
}
