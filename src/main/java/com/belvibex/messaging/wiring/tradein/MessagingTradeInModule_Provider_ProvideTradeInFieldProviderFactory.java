/*
 * Dagger-generated factory for the TradeInFieldProvider binding from the nested Provider module.
 * get() resolves MessagingMarketData, hands it to the module method and returns the anonymous
 * TradeInFieldProvider that method builds. The binding is unscoped, so each get() wraps a new
 * object around the market data. The javax.inject.Provider import and the module class named
 * Provider share a simple name, so the module type is always written as
 * MessagingTradeInModule.Provider.
 */
package com.belvibex.messaging.wiring.tradein;

import com.belvibex.messaging.marketdata.MessagingMarketData;
import com.belvibex.messaging.tradein.TradeInFieldProvider;

import com.belvibex.messaging.wiring.tradein.MessagingTradeInModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessagingTradeInModule_Provider_ProvideTradeInFieldProviderFactory implements Factory<TradeInFieldProvider> {
  private final MessagingTradeInModule.Provider module;

  private final Provider<MessagingMarketData> messagingMarketDataProvider;

  public MessagingTradeInModule_Provider_ProvideTradeInFieldProviderFactory(MessagingTradeInModule.Provider module, Provider<MessagingMarketData> messagingMarketDataProvider) {
    this.module = module;
    this.messagingMarketDataProvider = messagingMarketDataProvider;
  }

  @Override
  public TradeInFieldProvider get() {
    return provideTradeInFieldProvider(module, messagingMarketDataProvider.get());
  }

  public static MessagingTradeInModule_Provider_ProvideTradeInFieldProviderFactory create(MessagingTradeInModule.Provider module, Provider<MessagingMarketData> messagingMarketDataProvider) {
    return new MessagingTradeInModule_Provider_ProvideTradeInFieldProviderFactory(module, messagingMarketDataProvider);
  }

  public static TradeInFieldProvider provideTradeInFieldProvider(MessagingTradeInModule.Provider instance, MessagingMarketData messagingMarketData) {
    // This throws if the module returns null, which the method's non-null Kotlin return type
    // already rules out.
    return Preconditions.checkNotNullFromProvides(instance.provideTradeInFieldProvider(messagingMarketData));
  }
}
