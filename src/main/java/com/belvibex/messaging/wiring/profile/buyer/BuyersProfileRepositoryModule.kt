/*
 * Dagger module that aliases BuyersProfileRepository to BuyersProfileRepositoryImpl, so requests
 * for the interface receive whatever Dagger builds for the Impl.
 */
package com.belvibex.messaging.wiring.profile.buyer

import com.belvibex.messaging.impl.profile.buyer.BuyersProfileRepositoryImpl
import com.belvibex.messaging.profile.buyer.BuyersProfileRepository
import dagger.Binds
import dagger.Module

@Module
interface BuyersProfileRepositoryModule {
    @Binds
    fun bindBuyersProfileRepository(impl: BuyersProfileRepositoryImpl): BuyersProfileRepository
}
