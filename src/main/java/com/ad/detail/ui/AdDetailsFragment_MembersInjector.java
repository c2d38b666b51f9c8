/*
 * Dagger members injector for AdDetailsFragment. It keeps providers for the fragment's Android
 * injector and its ViewModel factory, and injectMembers takes one value from each and writes them
 * into the fragment. The base DaggerFragment field is filled first, then vmFactory, so the
 * fragment must not use either value before injection has run.
 */
package com.ad.detail.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AdDetailsFragment_MembersInjector implements MembersInjector<AdDetailsFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

    public AdDetailsFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> provider, Provider<ViewModelProvider.Factory> provider2) {
        this.androidInjectorProvider = provider;
        this.vmFactoryProvider = provider2;
    }

    public static MembersInjector<AdDetailsFragment> create(Provider<DispatchingAndroidInjector<Object>> provider, Provider<ViewModelProvider.Factory> provider2) {
        return new AdDetailsFragment_MembersInjector(provider, provider2);
    }

    /**
     * Assigns the field directly, so vmFactory cannot be private in AdDetailsFragment. The method
     * is also callable on its own by code that already holds a factory.
     */
    @InjectedFieldSignature("com.ad.detail.ui.AdDetailsFragment.vmFactory")
    public static void injectVmFactory(AdDetailsFragment adDetailsFragment, ViewModelProvider.Factory factory) {
        adDetailsFragment.vmFactory = factory;
    }

    @Override
    public void injectMembers(AdDetailsFragment adDetailsFragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(adDetailsFragment, this.androidInjectorProvider.get());
        injectVmFactory(adDetailsFragment, this.vmFactoryProvider.get());
    }
}
