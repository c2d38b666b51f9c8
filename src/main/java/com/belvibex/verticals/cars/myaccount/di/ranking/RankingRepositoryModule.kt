package com.belvibex.verticals.cars.myaccount.di.ranking

import com.belvibex.verticals.cars.myaccount.ranking.repository.AdRankingRepositoryImpl
import com.belvibex.verticals.cars.myaccount.ranking.repository.RankingRepository
import dagger.Binds
import dagger.Module

/**
 * The ad rankings of the account's ads come from the REST ranking endpoints.
 */
@Module
abstract class RankingRepositoryModule {

    @Binds
    abstract fun bindRankingRepository(repository: AdRankingRepositoryImpl): RankingRepository
}
