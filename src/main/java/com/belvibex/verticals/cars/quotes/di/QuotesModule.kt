/*
 * Registers Dagger Android injectors for the price quote screens. For each
 * ContributesAndroidInjector method, Dagger generates a subcomponent for the returned type under
 * the given scope, holding the listed modules. Fragment injectors sit inside the activity
 * subcomponents.
 */
package com.belvibex.verticals.cars.quotes.di

import com.belvibex.verticals.cars.mvvm.di.scopes.FragmentScope
import com.belvibex.verticals.cars.mvvm.di.scopes.LegacyScope
import com.belvibex.verticals.cars.quotes.presentation.SearchListingActivity
import com.belvibex.verticals.cars.quotes.presentation.results.QuoteResultsActivity
import com.belvibex.verticals.cars.quotes.presentation.results.QuoteResultsFragment
import com.belvibex.verticals.cars.quotes.presentation.search.QuoteSearchActivity
import com.belvibex.verticals.cars.quotes.presentation.search.QuoteSearchFragment

import com.prirotro.di.SearchResultsModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Injectors of the price quote screens: each activity gets a subcomponent in which its fragment's
 * injector lives.
 */
@Module
abstract class QuotesModule {

    /**
     * Both quote activities include QuoteFragmentsModule, so either one can inject both quote
     * fragments.
     */
    @LegacyScope
    @ContributesAndroidInjector(modules = [QuoteFragmentsModule::class])
    abstract fun contributeQuoteSearchActivity(): QuoteSearchActivity

    @LegacyScope
    @ContributesAndroidInjector(modules = [QuoteFragmentsModule::class])
    abstract fun contributeQuoteResultsActivity(): QuoteResultsActivity

    /** "See the ads" of the quote results: the search's results listing. */
    @LegacyScope
    @ContributesAndroidInjector(modules = [SearchResultsModule::class])
    abstract fun contributeSearchListingActivity(): SearchListingActivity

    /**
     * Its injectors become children of the activity subcomponent that includes it, so the
     * fragments can use that activity's bindings.
     */
    @Module
    abstract class QuoteFragmentsModule {

        /**
         * Each injected fragment gets its own FragmentScope subcomponent, nested in the activity's
         * LegacyScope one.
         */
        @FragmentScope
        @ContributesAndroidInjector
        abstract fun contributeQuoteSearchFragment(): QuoteSearchFragment

        @FragmentScope
        @ContributesAndroidInjector
        abstract fun contributeQuoteResultsFragment(): QuoteResultsFragment
    }
}
