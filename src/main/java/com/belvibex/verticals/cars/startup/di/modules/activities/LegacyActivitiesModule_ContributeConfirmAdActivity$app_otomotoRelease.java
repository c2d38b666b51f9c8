/*
 * Registers ConfirmAdActivity with dagger.android by adding its subcomponent Factory to the
 * class-keyed injector map. The subcomponent, in LegacyScope, installs the legacy fragment and
 * dialog-fragment builder modules, whose bindings fragments of this activity can draw on.
 */
package com.belvibex.verticals.cars.startup.di.modules.activities;

import com.belvibex.verticals.base.activities.ConfirmAdActivity;
import com.belvibex.verticals.cars.mvvm.di.scopes.LegacyScope;
import com.belvibex.verticals.cars.startup.di.modules.fragments.LegacyDialogFragmentBuildersModule;
import com.belvibex.verticals.cars.startup.di.modules.fragments.LegacyFragmentBuildersModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = LegacyActivitiesModule_ContributeConfirmAdActivity$app_otomotoRelease.ConfirmAdActivitySubcomponent.class)
public abstract class LegacyActivitiesModule_ContributeConfirmAdActivity$app_otomotoRelease {

    private LegacyActivitiesModule_ContributeConfirmAdActivity$app_otomotoRelease() {
    }

    @Binds
    @IntoMap
    @ClassKey(ConfirmAdActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ConfirmAdActivitySubcomponent.Factory builder);

    /**
     * The Factory creates one subcomponent per injected ConfirmAdActivity, so LegacyScope bindings
     * live only as long as that activity's subcomponent.
     */
    @LegacyScope
    @Subcomponent(modules = {
            LegacyFragmentBuildersModule.class,
            LegacyDialogFragmentBuildersModule.class
    })
    public interface ConfirmAdActivitySubcomponent extends AndroidInjector<ConfirmAdActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ConfirmAdActivity> {
        }
    }
}
