/*
 * Adds the two my-ads view models to Dagger's view-model map, each under its own class key.
 */
package com.belvibex.verticals.cars.myaccount.di.myaccount

import androidx.lifecycle.ViewModel
import com.belvibex.infrastructure.di.ViewModelKey
import com.belvibex.verticals.cars.myaccount.listing.views.ads.vm.AccountAdsListViewModel
import com.belvibex.verticals.cars.myaccount.listing.views.ads.vm.AdActionsViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * The view models the my-ads lists ask the ViewModel factory for.
 */
@Module
abstract class MyAccountAdsListVMModule {

    /**
     * Each entry needs a distinct key, since Dagger rejects a map with two bindings under one key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AccountAdsListViewModel::class)
    abstract fun bindAccountAdsListViewModel(viewModel: AccountAdsListViewModel): ViewModel

    /**
     * Built through AdActionsViewModel's constructor injection.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AdActionsViewModel::class)
    abstract fun bindAdActionsViewModel(viewModel: AdActionsViewModel): ViewModel
}
