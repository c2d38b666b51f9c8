/*
 * Puts CompareMarketViewModel into Dagger's map of view models keyed by class, from which the
 * injected ViewModelProvider.Factory builds it.
 */
package com.belvibex.verticals.cars.myaccount.di.compareMarket

import androidx.lifecycle.ViewModel
import com.belvibex.infrastructure.di.ViewModelKey
import com.belvibex.verticals.cars.myaccount.compareMarket.vm.CompareMarketViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * The view model the compare-with-market screen asks the ViewModel factory for.
 */
@Module
abstract class CompareMarketViewModelModule {

    /**
     * The key must be the class the fragment asks the factory for.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CompareMarketViewModel::class)
    abstract fun bindCompareMarketViewModel(viewModel: CompareMarketViewModel): ViewModel
}
