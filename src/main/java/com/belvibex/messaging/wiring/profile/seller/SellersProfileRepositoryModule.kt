/*
 * Lets code ask for SellersProfileRepository and get the instance the graph supplies for
 * SellersProfileRepositoryImpl.
 */
package com.belvibex.messaging.wiring.profile.seller

import com.belvibex.messaging.impl.profile.seller.SellersProfileRepositoryImpl
import com.belvibex.messaging.profile.seller.SellersProfileRepository
import dagger.Binds
import dagger.Module

@Module
interface SellersProfileRepositoryModule {
    @Binds
    fun bindSellersProfileRepository(impl: SellersProfileRepositoryImpl): SellersProfileRepository
}
