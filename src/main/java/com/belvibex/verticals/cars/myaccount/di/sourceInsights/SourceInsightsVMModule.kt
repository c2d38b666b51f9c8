/*
 * Adds the search form's and the results listing's view models to Dagger's view-model map, keyed
 * by class, for the injected factory.
 */
package com.belvibex.verticals.cars.myaccount.di.sourceInsights

import androidx.lifecycle.ViewModel
import com.belvibex.infrastructure.di.ViewModelKey
import com.belvibex.verticals.cars.myaccount.sourceInsights.results.listing.SourceAdsListingViewModel
import com.belvibex.verticals.cars.myaccount.sourceInsights.search.viewmodel.SourceViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * The view models the source-insights search form and its ads listing ask the ViewModel factory for.
 */
@Module
abstract class SourceInsightsVMModule {

    /**
     * Built through SourceViewModel's constructor injection.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SourceViewModel::class)
    abstract fun bindSourceViewModel(viewModel: SourceViewModel): ViewModel

    /**
     * The listing's view model is constructed with the injected ad services.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SourceAdsListingViewModel::class)
    abstract fun bindSourceAdsListingViewModel(viewModel: SourceAdsListingViewModel): ViewModel
}
