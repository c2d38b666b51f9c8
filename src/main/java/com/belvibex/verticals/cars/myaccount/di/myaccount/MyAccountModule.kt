/*
 * Declares dagger-android subcomponents for the account ads screens. The activity gets a
 * LegacyScope subcomponent holding the listed repository, view-model and legacy fragment-builder
 * modules. The nested module is installed in that subcomponent and adds one FragmentScope
 * subcomponent per fragment, so the fragments can use activity-level bindings alongside
 * AdsListingVmModule.
 */
package com.belvibex.verticals.cars.myaccount.di.myaccount

import com.belvibex.verticals.cars.listing.ads.search.di.modules.AdsListingVmModule
import com.belvibex.verticals.cars.mvvm.di.scopes.FragmentScope
import com.belvibex.verticals.cars.mvvm.di.scopes.LegacyScope
import com.belvibex.verticals.cars.myaccount.di.ad.AdRepositoryModule
import com.belvibex.verticals.cars.myaccount.di.ranking.RankingRepositoryModule
import com.belvibex.verticals.cars.myaccount.listing.views.ads.AccountAdsListActivity
import com.belvibex.verticals.cars.myaccount.listing.views.ads.AccountAdsListFragment
import com.belvibex.verticals.cars.myaccount.listing.views.ads.AccountAdsListHomeFragment
import com.belvibex.verticals.cars.startup.di.modules.fragments.LegacyDialogFragmentBuildersModule
import com.belvibex.verticals.cars.startup.di.modules.fragments.LegacyFragmentBuildersModule

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class MyAccountModule {

    @LegacyScope
    @ContributesAndroidInjector(
        modules = [
            AccountAdsListFragmentModule::class,
            LegacyFragmentBuildersModule::class,
            LegacyDialogFragmentBuildersModule::class,
            MyAccountAdsListVMModule::class,
            RankingRepositoryModule::class,
            AdRepositoryModule::class

        ])
    /**
     * The bindings from these modules are visible only inside this activity's subcomponent and the
     * fragment subcomponents beneath it.
     */
    abstract fun bindAccountAdsListActivity(): AccountAdsListActivity

    @Module
    abstract class AccountAdsListFragmentModule{

        @FragmentScope
        @ContributesAndroidInjector(modules = [AdsListingVmModule::class])
        abstract fun bindAccountAdsListFragment() : AccountAdsListFragment

        /**
         * Both fragments install the same AdsListingVmModule but get separate FragmentScope
         * subcomponents, so scoped objects are not shared between the two fragments.
         */
        @FragmentScope
        @ContributesAndroidInjector(modules = [AdsListingVmModule::class])
        abstract fun bindAccountAdsListHomeFragment() : AccountAdsListHomeFragment

    }
}
