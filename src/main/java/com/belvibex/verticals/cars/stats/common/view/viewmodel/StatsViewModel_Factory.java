/*
 * Builds StatsViewModel instances for Dagger from five providers: the ad, account and calls stats
 * repositories, the dealer repository and the user manager. create stores the providers in a new
 * factory. Each get call asks every provider for a value, in constructor order, and passes them to
 * newInstance, which calls the view model constructor directly. newInstance can also be called
 * with ready-made dependencies, skipping the providers.
 */
package com.belvibex.verticals.cars.stats.common.view.viewmodel;

import com.belvibex.verticals.base.logic.UserManager;
import com.belvibex.verticals.cars.stats.account.repository.AccountStatsRepository;
import com.belvibex.verticals.cars.stats.ad.repository.AdStatsRepository;
import com.belvibex.verticals.cars.stats.call_tracking.repository.CallsStatsRepository;
import com.belvibex.verticals.cars.stats.call_tracking.repository.DealerRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StatsViewModel_Factory implements Factory<StatsViewModel> {
  /**
   * Providers are held rather than values, so each dependency is resolved only when get runs.
   */
  private final Provider<AdStatsRepository> adStatsRepositoryProvider;

  private final Provider<AccountStatsRepository> accountStatsRepositoryProvider;

  private final Provider<CallsStatsRepository> callsStatsRepositoryProvider;

  private final Provider<DealerRepository> dealerRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  public StatsViewModel_Factory(Provider<AdStatsRepository> adStatsRepositoryProvider,
      Provider<AccountStatsRepository> accountStatsRepositoryProvider,
      Provider<CallsStatsRepository> callsStatsRepositoryProvider,
      Provider<DealerRepository> dealerRepositoryProvider,
      Provider<UserManager> userManagerProvider) {
    this.adStatsRepositoryProvider = adStatsRepositoryProvider;
    this.accountStatsRepositoryProvider = accountStatsRepositoryProvider;
    this.callsStatsRepositoryProvider = callsStatsRepositoryProvider;
    this.dealerRepositoryProvider = dealerRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public StatsViewModel get() {
    // Each call builds a fresh StatsViewModel. Whether the repositories it receives are shared
    // between calls is decided by the providers, not by this factory.
    return newInstance(adStatsRepositoryProvider.get(), accountStatsRepositoryProvider.get(), callsStatsRepositoryProvider.get(), dealerRepositoryProvider.get(), userManagerProvider.get());
  }

  /**
   * Static entry point used in place of the constructor. It only stores the providers and resolves
   * nothing yet.
   */
  public static StatsViewModel_Factory create(
      Provider<AdStatsRepository> adStatsRepositoryProvider,
      Provider<AccountStatsRepository> accountStatsRepositoryProvider,
      Provider<CallsStatsRepository> callsStatsRepositoryProvider,
      Provider<DealerRepository> dealerRepositoryProvider,
      Provider<UserManager> userManagerProvider) {
    return new StatsViewModel_Factory(adStatsRepositoryProvider, accountStatsRepositoryProvider, callsStatsRepositoryProvider, dealerRepositoryProvider, userManagerProvider);
  }

  public static StatsViewModel newInstance(AdStatsRepository adStatsRepository,
      AccountStatsRepository accountStatsRepository,
      CallsStatsRepository callsStatsRepository, DealerRepository dealerRepository,
      UserManager userManager) {
    return new StatsViewModel(adStatsRepository, accountStatsRepository, callsStatsRepository, dealerRepository, userManager);
  }
}
