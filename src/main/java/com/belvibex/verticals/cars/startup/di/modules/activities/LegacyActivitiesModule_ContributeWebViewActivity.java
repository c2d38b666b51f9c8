/*
 * Registers WebViewActivity for dagger.android injection. Its class key maps to a LegacyScope
 * subcomponent Factory, and the subcomponent brings in the legacy fragment builders and
 * GlobalViewModelModule.
 */
package com.belvibex.verticals.cars.startup.di.modules.activities;

import com.belvibex.verticals.base.activities.web.WebViewActivity;
import com.belvibex.verticals.cars.mvvm.di.scopes.LegacyScope;
import com.belvibex.verticals.cars.startup.di.modules.GlobalViewModelModule;
import com.belvibex.verticals.cars.startup.di.modules.fragments.LegacyFragmentBuildersModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = LegacyActivitiesModule_ContributeWebViewActivity.WebViewActivitySubcomponent.class)
public abstract class LegacyActivitiesModule_ContributeWebViewActivity {

    private LegacyActivitiesModule_ContributeWebViewActivity() {
    }

    /**
     * Without this map entry, dagger.android would find no injector factory for WebViewActivity
     * and injection would fail at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(WebViewActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebViewActivitySubcomponent.Factory builder);

    @LegacyScope
    @Subcomponent(modules = {
            LegacyFragmentBuildersModule.class,
            GlobalViewModelModule.class
    })
    public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WebViewActivity> {
        }
    }
}
