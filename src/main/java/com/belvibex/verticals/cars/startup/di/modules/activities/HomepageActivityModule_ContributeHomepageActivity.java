/*
 * Dagger module that registers HomepageActivity for dagger.android injection. It declares a
 * StartupScope subcomponent that bundles the deep-linking, posting-config and homepage fragment
 * modules, and binds that subcomponent's Factory into the multibound map keyed by
 * HomepageActivity.class. When the activity is injected, the map lookup yields this Factory, which
 * creates the subcomponent that performs the injection.
 */
package com.belvibex.verticals.cars.startup.di.modules.activities;

import com.belvibex.verticals.cars.deeplinks.di.modules.DeepLinkingModelModule;
import com.belvibex.verticals.cars.deeplinks.di.modules.DeepLinkingUseCasesModule;
import com.belvibex.verticals.cars.deeplinks.di.modules.DeepLinkingViewModelModule;
import com.belvibex.verticals.cars.startup.di.scopes.StartupScope;
import com.daltatix.legacy.HomepageActivity;
import com.daltatix.legacy.HomepageFragmentModule;
import com.belviria.di.modules.PostingConfigModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomepageActivityModule_ContributeHomepageActivity.HomepageActivitySubcomponent.class)
public abstract class HomepageActivityModule_ContributeHomepageActivity {

    private HomepageActivityModule_ContributeHomepageActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(HomepageActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            HomepageActivitySubcomponent.Factory builder);

    @StartupScope
    @Subcomponent(modules = {
            DeepLinkingModelModule.class,
            DeepLinkingViewModelModule.class,
            DeepLinkingUseCasesModule.class,
            PostingConfigModule.class,
            HomepageFragmentModule.class,
    })
    public interface HomepageActivitySubcomponent extends AndroidInjector<HomepageActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HomepageActivity> {
        }
    }
}
