/*
 * Declares for Dagger how the results screen's dependencies are made, and adds the bindings of
 * SearchResultsTrackingModule. Abstract @Binds methods hand out an existing implementation
 * whenever its interface or ViewModel is asked for. The companion's static @Provides methods
 * construct objects directly. The fragment injector gives SearchResultsListingFragment a
 * subcomponent that sees all of these.
 */
package com.prirotro.di

import androidx.lifecycle.ViewModel
import com.belvibex.infrastructure.di.ViewModelKey
import com.belvibex.verticals.base.helpers.SharedPreferencesOperations
import com.belvibex.verticals.base.trackers.helpers.AdImpressionsHelper
import com.belvibex.verticals.base.widgets.v2.parts.adapter.SelectPartsCategoryNavigationRepository
import com.belviria.infrastructure.net.atlas.repositories.SelectPartsCategoryNavigationRepositoryImpl
import com.prirotro.domain.session.MigrateSearchResultSessionLegacy
import com.prirotro.domain.session.SearchSessionHandler
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import com.belvibex.verticals.cars.listing.ads.featureddealer.FeaturedDealerRepository
import com.belvibex.verticals.cars.listing.ads.featureddealer.FeaturedDealerRepositoryImpl
import com.belvibex.verticals.cars.listing.ads.search.viewmodel.viewmodels.SearchResultsViewModel
import com.belvibex.verticals.cars.mvvm.di.scopes.FragmentScope
import com.belvibex.verticals.cars.tooltips.viewmodel.viewmodels.TooltipsViewModel
import com.prirotro.SearchResultsListingFragment
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * Installed with SearchResultsActivity: the view models of the results screen, the featured
 * dealer repository and the injector of the listing fragment.
 */
@Module(includes = [SearchResultsTrackingModule::class])
abstract class SearchResultsModule {

    /**
     * Builds a FragmentScope subcomponent for each injected SearchResultsListingFragment, so a
     * FragmentScope object is shared within one fragment's injection and not across fragments.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeSearchResultsListingFragment(): SearchResultsListingFragment

    /**
     * Puts SearchResultsViewModel into the multibound ViewModel map under its class; a second
     * binding with the same key in one component fails Dagger's graph check.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SearchResultsViewModel::class)
    abstract fun bindSearchResultsViewModel(viewModel: SearchResultsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TooltipsViewModel::class)
    abstract fun bindTooltipsViewModel(viewModel: TooltipsViewModel): ViewModel

    @Binds
    abstract fun bindFeaturedDealerRepository(repository: FeaturedDealerRepositoryImpl): FeaturedDealerRepository

    /**
     * SearchResultsSavedSearchViewModel gets this legacy migrating handler wherever it asks for a
     * SearchSessionHandler.
     */
    @Binds
    abstract fun bindSearchSessionHandler(handler: MigrateSearchResultSessionLegacy): SearchSessionHandler

    @Module
    companion object {

        /**
         * Unscoped, so each injection point gets a new AdImpressionsHelper.
         */
        @JvmStatic
        @Provides
        fun provideAdImpressionsHelper(): AdImpressionsHelper = AdImpressionsHelper()

        @JvmStatic
        @Provides
        fun provideSelectPartsCategoryNavigationRepository(preferences: SharedPreferencesOperations): SelectPartsCategoryNavigationRepository =
            SelectPartsCategoryNavigationRepositoryImpl(preferences)

        /** The store-rating survey's work runs on the IO dispatcher. */
        @JvmStatic
        @Provides
        fun provideDispatcher(): CoroutineDispatcher = Dispatchers.IO
    }
}
