/*
 * Lets dagger-android inject JSInterfaceWebFragment. The module declares a fragment-scoped
 * subcomponent and binds that subcomponent's factory into the injector map, keyed by the fragment
 * class. A dispatching injector finds the factory there and builds one subcomponent for each
 * fragment it injects.
 */
package com.belvibex.verticals.cars.startup.di.modules.fragments;

import com.belvibex.verticals.base.fragments.JSInterfaceWebFragment;
import com.belvibex.verticals.cars.mvvm.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LegacyFragmentBuildersModule_ContributeJSInterfaceWebFragment.JSInterfaceWebFragmentSubcomponent.class)
public abstract class LegacyFragmentBuildersModule_ContributeJSInterfaceWebFragment {
    private LegacyFragmentBuildersModule_ContributeJSInterfaceWebFragment() {

    }


    /**
     * The builder parameter is the Dagger-generated factory. A second map entry with the same
     * class key would fail the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(JSInterfaceWebFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(JSInterfaceWebFragmentSubcomponent.Factory builder);

    @Subcomponent
    @FragmentScope
    public interface JSInterfaceWebFragmentSubcomponent extends AndroidInjector<JSInterfaceWebFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<JSInterfaceWebFragment> {

        }

    }
}
