/*
 * Dagger factory that builds a Translator from a Resources instance. create wraps a provider, and
 * each get call asks that provider for Resources and constructs a new Translator, so this class
 * caches nothing.
 */
package com;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata({})
public final class Translator_Factory implements Factory<Translator> {
    private final Provider<Resources> resProvider;

    public Translator_Factory(Provider<Resources> provider) {
        this.resProvider = provider;
    }

    public static Translator_Factory create(Provider<Resources> provider) {
        return new Translator_Factory(provider);
    }

    // Builds a Translator directly when the caller already holds a Resources, with no provider
    // involved.
    public static Translator newInstance(Resources resources) {
        return new Translator(resources);
    }

    @Override
    public Translator get() {
        return newInstance(this.resProvider.get());
    }
}
