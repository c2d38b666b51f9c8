/*
 * Adds PaymentWebViewActivity to the dagger.android injector map. The @Binds entry keyed by its
 * class points to the Factory of a LegacyScope subcomponent that installs the legacy fragment
 * builders and GlobalViewModelModule.
 */
package com.belvibex.verticals.cars.startup.di.modules.activities;

import com.belvibex.verticals.base.activities.web.PaymentWebViewActivity;
import com.belvibex.verticals.cars.mvvm.di.scopes.LegacyScope;
import com.belvibex.verticals.cars.startup.di.modules.GlobalViewModelModule;
import com.belvibex.verticals.cars.startup.di.modules.fragments.LegacyFragmentBuildersModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = LegacyActivitiesModule_ContributePaymentWebViewActivity.PaymentWebViewActivitySubcomponent.class)
public abstract class LegacyActivitiesModule_ContributePaymentWebViewActivity {

    private LegacyActivitiesModule_ContributePaymentWebViewActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(PaymentWebViewActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentWebViewActivitySubcomponent.Factory builder);

    /**
     * Each injection creates a new subcomponent through the Factory, so LegacyScope bindings are
     * shared only within one activity instance, not across payment pages.
     */
    @LegacyScope
    @Subcomponent(modules = {
            LegacyFragmentBuildersModule.class,
            GlobalViewModelModule.class
    })
    public interface PaymentWebViewActivitySubcomponent extends AndroidInjector<PaymentWebViewActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PaymentWebViewActivity> {
        }
    }
}
