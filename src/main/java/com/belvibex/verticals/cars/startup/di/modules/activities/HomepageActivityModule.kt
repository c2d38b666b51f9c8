/*
 * Declares dagger-android injectors for two home activities; each generates its own StartupScope
 * subcomponent built from the listed modules. Both share the deep-linking, posting-config and
 * homepage-fragment modules. The bottom-navigation activity also installs favourites, legacy
 * fragment builders, account, ranking and ad-repository modules. Bindings from these modules exist
 * only inside that activity's subcomponent and the fragment subcomponents beneath it.
 */
package com.belvibex.verticals.cars.startup.di.modules.activities

import com.belvibex.verticals.cars.deeplinks.di.modules.DeepLinkingModelModule
import com.belvibex.verticals.cars.deeplinks.di.modules.DeepLinkingUseCasesModule
import com.belvibex.verticals.cars.deeplinks.di.modules.DeepLinkingViewModelModule
import com.belvibex.verticals.cars.favourites.di.modules.FavouritesFragmentsModule
import com.belvibex.verticals.cars.myaccount.di.ad.AdRepositoryModule
import com.belvibex.verticals.cars.myaccount.di.myaccount.MyAccountAdsListVMModule
import com.belvibex.verticals.cars.myaccount.di.myaccount.MyAccountModule
import com.belvibex.verticals.cars.myaccount.di.ranking.RankingRepositoryModule
import com.belvibex.verticals.cars.startup.di.modules.fragments.LegacyFragmentBuildersModule
import com.belvibex.verticals.cars.startup.di.scopes.StartupScope
import com.daltatix.BottomNavMainActivity
import com.daltatix.legacy.HomepageActivity
import com.daltatix.legacy.HomepageFragmentModule
import com.belviria.di.modules.PostingConfigModule

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class HomepageActivityModule {

    /**
     * A new subcomponent is made each time an activity instance is injected, so StartupScope
     * objects live as long as that one activity.
     */
    @ContributesAndroidInjector(
        modules = [
            DeepLinkingModelModule::class,
            DeepLinkingViewModelModule::class,
            DeepLinkingUseCasesModule::class,
            PostingConfigModule::class,
            HomepageFragmentModule::class
        ]
    )
    @StartupScope
    abstract fun contributeHomepageActivity(): HomepageActivity

    /**
     * AccountAdsListFragmentModule is nested in MyAccountModule but is listed on its own, because
     * Dagger does not install a nested module just because the enclosing one is listed. Removing
     * any entry here drops its bindings from this activity only.
     */
    @ContributesAndroidInjector(
        modules = [
            DeepLinkingModelModule::class,
            DeepLinkingViewModelModule::class,
            DeepLinkingUseCasesModule::class,
            PostingConfigModule::class,
            FavouritesFragmentsModule::class,
            LegacyFragmentBuildersModule::class,
            MyAccountModule::class,
            MyAccountModule.AccountAdsListFragmentModule::class,
            MyAccountAdsListVMModule::class,
            RankingRepositoryModule::class,
            AdRepositoryModule::class,
            HomepageFragmentModule::class
        ]
    )
    @StartupScope
    abstract fun contributeBottomNavMainActivity(): BottomNavMainActivity

}
