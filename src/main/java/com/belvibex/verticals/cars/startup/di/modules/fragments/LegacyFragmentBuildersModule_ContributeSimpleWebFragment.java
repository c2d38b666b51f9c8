/*
 * Makes SimpleWebFragment injectable through dagger-android. Its subcomponent factory goes into
 * the injector-factory map under SimpleWebFragment.class, and each injection request creates a
 * fragment-scoped subcomponent from it.
 */
package com.belvibex.verticals.cars.startup.di.modules.fragments;

import com.belvibex.verticals.base.fragments.web.SimpleWebFragment;
import com.belvibex.verticals.cars.mvvm.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LegacyFragmentBuildersModule_ContributeSimpleWebFragment.SimpleWebFragmentSubcomponent.class)
public abstract class LegacyFragmentBuildersModule_ContributeSimpleWebFragment {
    /**
     * The module holds only abstract binding declarations, so Dagger never needs an instance of
     * it.
     */
    private LegacyFragmentBuildersModule_ContributeSimpleWebFragment() {

    }


    @Binds
    @IntoMap
    @ClassKey(SimpleWebFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SimpleWebFragmentSubcomponent.Factory builder);

    @Subcomponent
    @FragmentScope
    public interface SimpleWebFragmentSubcomponent extends AndroidInjector<SimpleWebFragment> {

        /**
         * This interface is left empty because Dagger generates the implementation that receives
         * the fragment instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SimpleWebFragment> {

        }

    }
}
