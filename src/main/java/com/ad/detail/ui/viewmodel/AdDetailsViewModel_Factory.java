/*
 * Dagger factory for AdDetailsViewModel, which takes no dependencies. create always returns one
 * shared factory, and each get builds a new view model.
 */
package com.ad.detail.ui.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class AdDetailsViewModel_Factory implements Factory<AdDetailsViewModel> {

    /**
     * The shared factory is built only when create first touches this holder, and JVM class
     * initialization guarantees a single instance.
     */
    public static final class InstanceHolder {
        private static final AdDetailsViewModel_Factory INSTANCE = new AdDetailsViewModel_Factory();

        private InstanceHolder() {
        }
    }

    public static AdDetailsViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AdDetailsViewModel newInstance() {
        return new AdDetailsViewModel();
    }

    @Override
    public AdDetailsViewModel get() {
        return newInstance();
    }
}
