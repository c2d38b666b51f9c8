/*
 * Dagger wiring for trade-in fields in messaging. The interface binds three use cases to their
 * Impl classes: field definitions, updating fields and validating a field. The nested Provider
 * module, pulled in through includes, supplies TradeInFieldProvider by wrapping the injected
 * MessagingMarketData.
 */
package com.belvibex.messaging.wiring.tradein

import com.belvibex.messaging.impl.tradein.usecase.GetTradeInFieldDefinitionsUseCaseImpl
import com.belvibex.messaging.impl.tradein.usecase.UpdateTradeInFieldsUseCaseImpl
import com.belvibex.messaging.impl.tradein.usecase.ValidateFieldUseCaseImpl
import com.belvibex.messaging.marketdata.MessagingMarketData
import com.belvibex.messaging.tradein.TradeInFieldProvider
import com.belvibex.messaging.tradein.usecase.GetTradeInFieldDefinitionsUseCase
import com.belvibex.messaging.tradein.usecase.UpdateTradeInFieldsUseCase
import com.belvibex.messaging.tradein.usecase.ValidateFieldUseCase
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module(includes = [MessagingTradeInModule.Provider::class])
interface MessagingTradeInModule {
    @Binds
    fun bindGetTradeInFieldDefinitionsUseCase(impl: GetTradeInFieldDefinitionsUseCaseImpl): GetTradeInFieldDefinitionsUseCase

    @Binds
    fun bindUpdateTradeInFieldsUseCase(impl: UpdateTradeInFieldsUseCaseImpl): UpdateTradeInFieldsUseCase

    @Binds
    fun bindValidateFieldUseCase(impl: ValidateFieldUseCaseImpl): ValidateFieldUseCase

    @Module
    class Provider {
        /**
         * The market decides which trade-in fields the form shows.
         */
        @Provides
        fun provideTradeInFieldProvider(messagingMarketData: MessagingMarketData): TradeInFieldProvider =
            object : TradeInFieldProvider {
                // getFields reads tradeInFields on each call rather than copying it when the
                // object is created, so it returns whatever the injected MessagingMarketData holds
                // at that moment.
                override fun getFields() = messagingMarketData.tradeInFields
            }
    }
}
