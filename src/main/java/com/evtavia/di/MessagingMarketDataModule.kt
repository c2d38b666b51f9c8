/*
 * Dagger module that supplies MessagingMarketData as the Otomoto implementation, using the market
 * key set here.
 */
package com.evtavia.di

import com.belvibex.messaging.marketdata.MessagingMarketData
import com.belvibex.messaging.marketdata.otomoto.OtomotoMessagingMarketData
import dagger.Module
import dagger.Provides

@Module
class MessagingMarketDataModule {

    @Provides
    fun provideMessagingMarketData(): MessagingMarketData = OtomotoMessagingMarketData(
        market = "pl.otomoto.provider"
    )
}
