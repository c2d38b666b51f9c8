/*
 * Registers PaymentWebFragment for dagger-android injection by binding a fragment-scoped
 * subcomponent's factory into the class-keyed injector-factory map. Injecting a PaymentWebFragment
 * looks up that key and creates a new subcomponent for that fragment.
 */
package com.belvibex.verticals.cars.startup.di.modules.fragments;

import com.belvibex.verticals.base.fragments.web.PaymentWebFragment;
import com.belvibex.verticals.cars.mvvm.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LegacyFragmentBuildersModule_ContributePaymentWebFragment.PaymentWebFragmentSubcomponent.class)
public abstract class LegacyFragmentBuildersModule_ContributePaymentWebFragment {
    private LegacyFragmentBuildersModule_ContributePaymentWebFragment() {

    }


    @Binds
    @IntoMap
    @ClassKey(PaymentWebFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        PaymentWebFragmentSubcomponent.Factory builder);

    /**
     * FragmentScope shares any scoped binding inside this subcomponent within one fragment's
     * injection, not across fragments.
     */
    @Subcomponent
    @FragmentScope
    public interface PaymentWebFragmentSubcomponent extends AndroidInjector<PaymentWebFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PaymentWebFragment> {

        }

    }
}
