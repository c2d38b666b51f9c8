package com.belvibex.verticals.cars.stats.di.stats

import com.belvibex.verticals.cars.stats.account.net.StatsApiFactory
import com.belvibex.verticals.cars.stats.account.net.StatsService
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module
abstract class StatsNetModule {
    /**
     * An abstract module has no instance, so the provider lives in this companion and JvmStatic
     * lets Dagger call it statically.
     */
    @Module
    companion object {
        @Provides
        @JvmStatic
        fun provideAccountStatsService(statsApiFactory: StatsApiFactory): StatsService {
            return statsApiFactory.create()
        }
    }
}
