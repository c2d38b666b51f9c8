/*
 * Adds an injector factory for AccountAdsListActivity to dagger-android's injector map. Injecting
 * the activity creates a LegacyScope subcomponent that installs the listed fragment-builder,
 * view-model and repository modules. Any subcomponent those modules declare becomes a child of
 * this one, so it can use these activity-level bindings. The class only carries annotations and
 * cannot be instantiated.
 */
package com.belvibex.verticals.cars.myaccount.di.myaccount;

import com.belvibex.verticals.cars.mvvm.di.scopes.LegacyScope;
import com.belvibex.verticals.cars.myaccount.di.ad.AdRepositoryModule;
import com.belvibex.verticals.cars.myaccount.di.ranking.RankingRepositoryModule;
import com.belvibex.verticals.cars.myaccount.listing.views.ads.AccountAdsListActivity;
import com.belvibex.verticals.cars.startup.di.modules.fragments.LegacyDialogFragmentBuildersModule;
import com.belvibex.verticals.cars.startup.di.modules.fragments.LegacyFragmentBuildersModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = MyAccountModule_BindAccountAdsListActivity.AccountAdsListActivitySubcomponent.class
)
public abstract class MyAccountModule_BindAccountAdsListActivity {
  private MyAccountModule_BindAccountAdsListActivity() {}

  /**
   * The map entry maps the activity class to its subcomponent Factory. Duplicating this key
   * elsewhere in the same map fails the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(AccountAdsListActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountAdsListActivitySubcomponent.Factory builder);

  /**
   * Bindings from all six modules share one LegacyScope graph per injected activity. Scoped
   * objects, such as those from the repository modules, therefore live as long as that activity's
   * subcomponent.
   */
  @Subcomponent(
    modules = {
      MyAccountModule.AccountAdsListFragmentModule.class,
      LegacyFragmentBuildersModule.class,
      LegacyDialogFragmentBuildersModule.class,
      MyAccountAdsListVMModule.class,
      RankingRepositoryModule.class,
      AdRepositoryModule.class
    }
  )
  @LegacyScope
  public interface AccountAdsListActivitySubcomponent extends AndroidInjector<AccountAdsListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountAdsListActivity> {}
  }
}
