/*
 * Dagger module that makes BuyerProfileMapperImpl the injected BuyerProfileMapper and leaves
 * construction to the Impl's own binding.
 */
package com.belvibex.messaging.wiring.profile.buyer

import com.belvibex.messaging.impl.profile.buyer.mapper.BuyerProfileMapperImpl
import com.belvibex.messaging.profile.buyer.mapper.BuyerProfileMapper
import dagger.Binds
import dagger.Module

@Module
interface BuyersProfileMapperModule {
    @Binds
    fun bindBuyerProfileMapper(impl: BuyerProfileMapperImpl): BuyerProfileMapper
}
