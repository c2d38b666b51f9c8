/*
 * Dagger wiring for the home page: a fragment-scoped injector for HomepageFragment whose
 * subcomponent installs the view model and financing modules, and a map binding that lets a
 * ViewModel factory build HomePageViewModel by class key.
 */
package com.daltatix.legacy

import androidx.lifecycle.ViewModel
import com.belvibex.infrastructure.di.ViewModelKey
import com.belvibex.verticals.cars.ad.detail.financing.di.FinancingHomeModule
import com.belvibex.verticals.cars.mvvm.di.scopes.FragmentScope
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * Injectors of the home page, installed with HomepageActivity (its search card's is in FiltersModule).
 */
@Module
abstract class HomepageFragmentModule {

    /**
     * Bindings scoped with FragmentScope are shared within one injected HomepageFragment.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [HomePageViewModelModule::class, FinancingHomeModule::class])
    abstract fun contributeHomepageFragment(): HomepageFragment
}

@Module
abstract class HomePageViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(HomePageViewModel::class)
    abstract fun bindHomePageViewModel(viewModel: HomePageViewModel): ViewModel
}
