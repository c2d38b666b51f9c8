/*
 * Dagger module that maps each stats repository interface to its implementation and supplies the
 * StatsService used for account stats. The abstract @Binds methods only alias types, so Dagger
 * constructs the implementations itself. The companion object holds the one @Provides method, and
 * @JvmStatic lets Dagger call it without an instance of the abstract module.
 */
package com.belvibex.verticals.cars.stats.di.stats

import com.belvibex.verticals.cars.stats.account.net.StatsApiFactory
import com.belvibex.verticals.cars.stats.account.net.StatsService
import com.belvibex.verticals.cars.stats.account.repository.AccountStatsRepository
import com.belvibex.verticals.cars.stats.account.repository.AccountStatsRepositoryImpl
import com.belvibex.verticals.cars.stats.ad.repository.AdStatsRepository
import com.belvibex.verticals.cars.stats.ad.repository.AdStatsRepositoryImpl
import com.belvibex.verticals.cars.stats.call_tracking.repository.CallsStatsRepository
import com.belvibex.verticals.cars.stats.call_tracking.repository.CallsStatsRepositoryImpl
import com.belvibex.verticals.cars.stats.call_tracking.repository.DealerRemoteRepository
import com.belvibex.verticals.cars.stats.call_tracking.repository.DealerRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module
abstract class StatsNetModule {
    @Binds
    abstract fun bindAccountStatsRepository(impl: AccountStatsRepositoryImpl): AccountStatsRepository

    @Binds
    abstract fun bindAdStatsRepository(impl: AdStatsRepositoryImpl): AdStatsRepository

    @Binds
    abstract fun bindCallsStatsRepository(impl: CallsStatsRepositoryImpl): CallsStatsRepository

    /**
     * Any injection of DealerRepository, such as the one in StatsViewModel, receives
     * DealerRemoteRepository.
     */
    @Binds
    abstract fun bindDealerRepository(impl: DealerRemoteRepository): DealerRepository

    @Module
    companion object {
        @Provides
        @JvmStatic
        fun provideAccountStatsService(statsApiFactory: StatsApiFactory): StatsService {
            return statsApiFactory.create()
        }
    }
}
