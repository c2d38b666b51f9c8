/*
 * Registers Dagger Android injectors for AboutView and AboutAppDialogFragment, each in fragment
 * scope. It also puts AboutViewModel into the multibound map of ViewModel bindings under its class
 * key.
 */
package com.belvibex.verticals.base.about.di

import androidx.lifecycle.ViewModel
import com.belvibex.infrastructure.di.ViewModelKey
import com.belvibex.verticals.base.about.view.AboutView
import com.belvibex.verticals.base.about.viewmodel.AboutViewModel
import com.belvibex.verticals.base.fragments.dialogs.AboutAppDialogFragment
import com.belvibex.verticals.cars.mvvm.di.scopes.FragmentScope
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * The about screen's injectors and view model; installed with AboutActivity.
 */
@Module
abstract class AboutModule {

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeAboutView(): AboutView

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeAboutAppDialogFragment(): AboutAppDialogFragment

    /**
     * Without this entry the map has no AboutViewModel key to create it from.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AboutViewModel::class)
    abstract fun bindAboutViewModel(viewModel: AboutViewModel): ViewModel
}
