/*
 * Dagger module that generates Android injectors for the ad screens and binds the map's view model
 * and the seller repository. Each of the three ad activities gets a subcomponent that includes
 * Fragments, so the ad page fragments and the phone selection sheet get injectors inside those
 * activities. The map activity's subcomponent has no fragment module. ViewModels is included at
 * the top level, so its bindings are available to every subcomponent generated here.
 */
package com.belvibex.verticals.cars.ad.detail.view.di

import androidx.lifecycle.ViewModel
import com.belvibex.domain.seller.SellerRepository
import com.belvibex.infrastructure.seller.RemoteSellerByAdvertId
import com.belvibex.infrastructure.di.ViewModelKey
import com.belvibex.verticals.cars.ad.detail.refactor.view.AdDetailsMainActivity
import com.belvibex.verticals.cars.ad.detail.view.activities.AdViewModelActivity
import com.belvibex.verticals.cars.ad.detail.view.activities.SingleAdActivity
import com.belvibex.verticals.cars.ad.detail.view.fragments.AdDetailFragment
import com.belvibex.verticals.cars.ad.contact.view.dialogs.phoneselection.PhoneSelectionDialogFragment
import com.belvibex.verticals.cars.ad.detail.view.fragments.BaseAdFragment
import com.belvibex.verticals.cars.ad.detail.view.fragments.SingleAdLoadableFragment
import com.belvibex.verticals.cars.ad.map.view.activities.CarsMapViewModelActivity
import com.belvibex.verticals.cars.ad.map.viewmodel.viewmodels.DirectionsViewModel
import com.belvibex.verticals.cars.mvvm.di.scopes.FragmentScope
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * Injectors of the ad screens (the ad pager, one ad, the seller's map) and the map's view model.
 */
@Module(includes = [AdActivitiesModule.ViewModels::class])
abstract class AdActivitiesModule {

    /**
     * Each ad activity subcomponent carries the same Fragments injectors, so the same pages can be
     * injected under any of them.
     */
    @ContributesAndroidInjector(modules = [Fragments::class])
    abstract fun contributeAdDetailsMainActivity(): AdDetailsMainActivity

    @ContributesAndroidInjector(modules = [Fragments::class])
    abstract fun contributeSingleAdActivity(): SingleAdActivity

    @ContributesAndroidInjector(modules = [Fragments::class])
    abstract fun contributeAdViewModelActivity(): AdViewModelActivity

    /**
     * Has no fragment module, so no fragment injectors are generated under the map screen by this
     * subcomponent.
     */
    @ContributesAndroidInjector
    abstract fun contributeCarsMapViewModelActivity(): CarsMapViewModelActivity

    @Module
    abstract class Fragments {
        /**
         * With FragmentScope, scoped bindings are created once per injected fragment instance
         * rather than shared across fragments.
         */
        @FragmentScope
        @ContributesAndroidInjector
        abstract fun contributeSingleAdLoadableFragment(): SingleAdLoadableFragment

        /**
         * BaseAdFragment and its subclass AdDetailFragment each need their own injector, because
         * dagger-android looks injectors up by the fragment's concrete class.
         */
        @FragmentScope
        @ContributesAndroidInjector
        abstract fun contributeBaseAdFragment(): BaseAdFragment

        @FragmentScope
        @ContributesAndroidInjector
        abstract fun contributeAdDetailFragment(): AdDetailFragment

        /** The ad page's call sheet. */
        @FragmentScope
        @ContributesAndroidInjector
        abstract fun contributePhoneSelectionDialogFragment(): PhoneSelectionDialogFragment
    }

    @Module
    interface ViewModels {
        /**
         * Puts DirectionsViewModel into the multibound map of view models, keyed by its class,
         * where a factory reading that map can find it.
         */
        @Binds
        @IntoMap
        @ViewModelKey(DirectionsViewModel::class)
        fun bindDirectionsViewModel(viewModel: DirectionsViewModel): ViewModel

        /** The ad page's seller card loads the seller through GraphQL. */
        @Binds
        fun bindSellerRepository(repository: RemoteSellerByAdvertId): SellerRepository
    }
}
