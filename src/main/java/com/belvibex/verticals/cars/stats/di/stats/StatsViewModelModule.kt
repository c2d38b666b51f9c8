package com.belvibex.verticals.cars.stats.di.stats

import androidx.lifecycle.ViewModel
import com.belvibex.infrastructure.di.ViewModelKey
import com.belvibex.verticals.cars.myaccount.di.ranking.RankingRepositoryModule
import com.belvibex.verticals.cars.myaccount.ranking.view.AdRankingViewModel
import com.belvibex.verticals.cars.stats.call_tracking.StandsViewModel
import com.belvibex.verticals.cars.stats.common.view.viewmodel.StatsViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * The view models the statistics screens ask the ViewModel factory for: the statistics, the dealer's
 * stands and, on an ad's statistics, its ranking.
 */
@Module(includes = [RankingRepositoryModule::class])
abstract class StatsViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(StatsViewModel::class)
    abstract fun bindStatsViewModel(viewModel: StatsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(StandsViewModel::class)
    abstract fun bindStandsViewModel(viewModel: StandsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AdRankingViewModel::class)
    abstract fun bindAdRankingViewModel(viewModel: AdRankingViewModel): ViewModel
}
