package com.belvibex.verticals.cars.ad.detail.financing.di

import com.belvibex.verticals.cars.ad.detail.financing.FinancingHandler
import dagger.Module
import dagger.Provides

/**
 * The financing handler of the ad page.
 */
@Module
object FinancingAdDetailModule {

    @Provides
    @FinancingScreenAdDetail
    fun provideFinancingHandler(): FinancingHandler = FinancingHandler()
}
