/*
 * Declares one Dagger subcomponent per fragment class that the legacy screens inject. Most are
 * FragmentScope with no extra modules, so they draw only on the graph that includes this module. A
 * few add view-model modules of their own, and the filters fragment uses SearchScope with
 * SearchModule. Each injected fragment instance gets a fresh subcomponent, so scoped instances are
 * never shared between two fragments.
 */
package com.belvibex.verticals.cars.startup.di.modules.fragments

import com.belvibex.verticals.base.fragments.web.SimpleWebFragment
import com.belvibex.verticals.base.fragments.web.PaymentWebFragment
import com.belvibex.verticals.base.fragments.JSInterfaceWebFragment
import com.belvibex.verticals.cars.myaccount.listing.views.home.AccountFragment
import com.belvibex.verticals.cars.payments.invoices.ui.InvoicesFragment
import com.belvibex.verticals.cars.payments.currentperiod.ui.CurrentPeriodFragment
import com.belvibex.verticals.cars.myaccount.sourceInsights.search.SourceInsightsSearchFragment
import com.belvibex.verticals.cars.myaccount.sourceInsights.results.listing.SourceAdsListingFragment
import com.belvibex.verticals.base.fragments.postad.CarsPostAdCommunicationFragment
import com.belvibex.verticals.base.fragments.postad.success.CarsPostAdSuccessFragment
import com.belvibex.verticals.base.fragments.DeactivateAdFragment
import com.belvibex.verticals.base.fragments.myaccount.EmailChangedFragment
import com.belvibex.verticals.base.fragments.myaccount.PasswordChangedFragment
import com.belvibex.verticals.base.fragments.attachments.FileSendFragment
import com.belvibex.verticals.base.fragments.FilterAdsFragment
import com.belvibex.verticals.base.fragments.myaccount.LoginFragment
import com.belvibex.verticals.base.fragments.myaccount.LogoutFragment
import com.belvibex.verticals.base.fragments.myaccount.ManageViaEmailFragment
import com.belvibex.verticals.base.fragments.myaccount.RemindPasswordFragment
import com.belvibex.verticals.base.fragments.myaccount.MyAdDetailsFragment
import com.belvibex.verticals.cars.mvvm.di.scopes.FragmentScope
import com.belvibex.verticals.base.fragments.ConfirmAdFragment
import com.belvibex.verticals.base.fragments.ReactivateAdFragment
import com.belvibex.verticals.cars.myaccount.compareMarket.CompareMarketFragment
import com.belvibex.verticals.cars.myaccount.di.compareMarket.CompareMarketViewModelModule
import com.belvibex.verticals.cars.stats.account.view.AccountStatsFragment
import com.belvibex.verticals.cars.stats.ad.view.AdStatsFragment
import com.belvibex.verticals.cars.stats.call_tracking.CallStatsFragment
import com.belvibex.verticals.cars.stats.di.stats.StatsViewModelModule
import com.belvibex.verticals.cars.startup.di.modules.SearchModule
import com.belvibex.verticals.cars.startup.di.scopes.SearchScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Injectors of the fragments the legacy activities host (AndroidSupportInjection or DaggerFragment).
 */
@Module
abstract class LegacyFragmentBuildersModule {

    /**
     * Each of the three web fragments gets its own injector; none adds bindings, so anything they
     * inject must already exist in the enclosing graph.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeSimpleWebFragment(): SimpleWebFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributePaymentWebFragment(): PaymentWebFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeJSInterfaceWebFragment(): JSInterfaceWebFragment

    /**
     * No module is attached, so the account home screen's dependencies come from the enclosing
     * graph.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeAccountFragment(): AccountFragment

    /**
     * The invoices and current-period screens share no scoped instances, because each fragment's
     * FragmentScope bindings belong to its own subcomponent.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeInvoicesFragment(): InvoicesFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeCurrentPeriodFragment(): CurrentPeriodFragment

    /**
     * Both source-insights screens inject only from the enclosing graph.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeSourceInsightsSearchFragment(): SourceInsightsSearchFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeSourceAdsListingFragment(): SourceAdsListingFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeCarsPostAdCommunicationFragment(): CarsPostAdCommunicationFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeCarsPostAdSuccessFragment(): CarsPostAdSuccessFragment

    /**
     * If one of these entries is removed, AndroidSupportInjection.inject on that fragment throws
     * IllegalArgumentException because no injector factory is bound for its class.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeDeactivateAdFragment(): DeactivateAdFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeEmailChangedFragment(): EmailChangedFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributePasswordChangedFragment(): PasswordChangedFragment

    /**
     * FileSendFragment injects only from the enclosing graph.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeFileSendFragment(): FileSendFragment

    /** The legacy filters form gets the search view models (SearchModule), as the launcher does. */
    @SearchScope
    @ContributesAndroidInjector(modules = [SearchModule::class])
    abstract fun contributeFilterAdsFragment(): FilterAdsFragment

    /**
     * The login, logout, manage-by-email and password-reminder screens each get their own
     * FragmentScope subcomponent.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeLoginFragment(): LoginFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeLogoutFragment(): LogoutFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeManageViaEmailFragment(): ManageViaEmailFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeRemindPasswordFragment(): RemindPasswordFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeMyAdDetailsFragment(): MyAdDetailsFragment

    /**
     * The confirm and reactivate ad screens add no modules and use FragmentScope like the rest.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeConfirmAdFragment(): ConfirmAdFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeReactivateAdFragment(): ReactivateAdFragment

    /**
     * CompareMarketViewModelModule is installed only in this fragment's subcomponent, so its
     * view-model bindings are invisible to the other fragments here.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [CompareMarketViewModelModule::class])
    abstract fun contributeCompareMarketFragment(): CompareMarketFragment

    /**
     * AccountStatsFragment, CallStatsFragment and AdStatsFragment each install
     * StatsViewModelModule separately, so the module's bindings are duplicated in each
     * subcomponent rather than shared between the three.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [StatsViewModelModule::class])
    abstract fun contributeAccountStatsFragment(): AccountStatsFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [StatsViewModelModule::class])
    abstract fun contributeCallStatsFragment(): CallStatsFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [StatsViewModelModule::class])
    abstract fun contributeAdStatsFragment(): AdStatsFragment

}
