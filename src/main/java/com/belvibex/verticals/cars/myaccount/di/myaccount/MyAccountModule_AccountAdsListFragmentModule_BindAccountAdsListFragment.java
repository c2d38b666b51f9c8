/*
 * Registers an injector factory for AccountAdsListFragment in dagger-android's injector map, keyed
 * by the fragment's class. Each factory builds a fragment-scoped subcomponent that installs
 * AdsListingVmModule. The abstract class with a private constructor is never instantiated; Dagger
 * reads only its annotations.
 */
package com.belvibex.verticals.cars.myaccount.di.myaccount;

import com.belvibex.verticals.cars.listing.ads.search.di.modules.AdsListingVmModule;
import com.belvibex.verticals.cars.mvvm.di.scopes.FragmentScope;
import com.belvibex.verticals.cars.myaccount.listing.views.ads.AccountAdsListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = MyAccountModule_AccountAdsListFragmentModule_BindAccountAdsListFragment.AccountAdsListFragmentSubcomponent.class
)
public abstract class MyAccountModule_AccountAdsListFragmentModule_BindAccountAdsListFragment {
  private MyAccountModule_AccountAdsListFragmentModule_BindAccountAdsListFragment() {}

  /**
   * The map value is the subcomponent's Factory. A second binding under the same class key would
   * be a duplicate map key, which Dagger rejects at build time.
   */
  @Binds
  @IntoMap
  @ClassKey(AccountAdsListFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountAdsListFragmentSubcomponent.Factory builder);

  /**
   * A new subcomponent is created for each injected fragment, so FragmentScope bindings are shared
   * within one fragment instance only.
   */
  @Subcomponent(modules = AdsListingVmModule.class)
  @FragmentScope
  public interface AccountAdsListFragmentSubcomponent extends AndroidInjector<AccountAdsListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountAdsListFragment> {}
  }
}
