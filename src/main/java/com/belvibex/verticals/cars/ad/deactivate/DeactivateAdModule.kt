/*
 * Registers the remove-ad activity with Dagger's Android injector. It also puts
 * DeactivateAdViewModel into the view model map under its class key, so a map-backed factory can
 * create it.
 */
package com.belvibex.verticals.cars.ad.deactivate

import androidx.lifecycle.ViewModel
import com.belvibex.infrastructure.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * The injector of the remove-ad screen and its view model.
 */
@Module
abstract class DeactivateAdModule {

    @ContributesAndroidInjector
    abstract fun contributeDeactivateAdActivity(): DeactivateAdActivity

    @Binds
    @IntoMap
    @ViewModelKey(DeactivateAdViewModel::class)
    abstract fun bindDeactivateAdViewModel(viewModel: DeactivateAdViewModel): ViewModel
}
