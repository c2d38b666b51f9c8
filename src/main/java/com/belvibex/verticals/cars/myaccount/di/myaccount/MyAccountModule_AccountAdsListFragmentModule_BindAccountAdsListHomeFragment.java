/*
 * Adds an entry for AccountAdsListHomeFragment to dagger-android's injector map, keyed by the
 * fragment's class. The entry's factory creates a fragment-scoped subcomponent whose graph
 * includes AdsListingVmModule. Dagger reads this uninstantiable class only for its annotations.
 */
package com.belvibex.verticals.cars.myaccount.di.myaccount;

import com.belvibex.verticals.cars.listing.ads.search.di.modules.AdsListingVmModule;
import com.belvibex.verticals.cars.mvvm.di.scopes.FragmentScope;
import com.belvibex.verticals.cars.myaccount.listing.views.ads.AccountAdsListHomeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = MyAccountModule_AccountAdsListFragmentModule_BindAccountAdsListHomeFragment.AccountAdsListHomeFragmentSubcomponent.class
)
public abstract class MyAccountModule_AccountAdsListFragmentModule_BindAccountAdsListHomeFragment {
  private MyAccountModule_AccountAdsListFragmentModule_BindAccountAdsListHomeFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AccountAdsListHomeFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountAdsListHomeFragmentSubcomponent.Factory builder);

  /**
   * Each injection of a home fragment creates its own instance of this subcomponent. As a result,
   * a FragmentScope binding lives exactly as long as that one fragment's graph.
   */
  @Subcomponent(modules = AdsListingVmModule.class)
  @FragmentScope
  public interface AccountAdsListHomeFragmentSubcomponent extends AndroidInjector<AccountAdsListHomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountAdsListHomeFragment> {}
  }
}
