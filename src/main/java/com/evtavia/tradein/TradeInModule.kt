package com.evtavia.tradein

import com.belvibex.messaging.tradein.TradeInRepository
import com.belvibex.messaging.tradein.TradeInValidator
import dagger.Binds
import dagger.Module

/**
 * The host's trade-in checks and values the messaging component is built with.
 */
@Module
interface TradeInModule {
    @Binds
    fun bindTradeInValidator(impl: TradeInValidatorImpl): TradeInValidator

    @Binds
    fun bindTradeInRepository(impl: TradeInRepositoryImpl): TradeInRepository
}
