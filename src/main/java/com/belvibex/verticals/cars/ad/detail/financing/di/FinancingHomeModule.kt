package com.belvibex.verticals.cars.ad.detail.financing.di

import com.belvibex.verticals.cars.ad.detail.financing.FinancingHandler
import dagger.Module
import dagger.Provides

/**
 * The financing handler of the home page.
 */
@Module
object FinancingHomeModule {

    @Provides
    @FinancingScreenHome
    fun provideFinancingHandler(): FinancingHandler = FinancingHandler()
}
