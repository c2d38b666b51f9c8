/*
 * Injects a CarsNetworkFacade into FileSendFragment's carsNetworkFacade field. injectMembers pulls
 * one value from the provider given at construction and passes it to the static
 * injectCarsNetworkFacade, which assigns the field directly, so that field cannot be private.
 */
package com.belvibex.verticals.base.fragments.attachments;

import com.belvibex.verticals.base.logic.CarsNetworkFacade;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FileSendFragment_MembersInjector implements MembersInjector<FileSendFragment> {
    private final Provider<CarsNetworkFacade> carsNetworkFacadeProvider;

    public FileSendFragment_MembersInjector(
            Provider<CarsNetworkFacade> carsNetworkFacadeProvider) {
        this.carsNetworkFacadeProvider = carsNetworkFacadeProvider;
    }

    public static MembersInjector<FileSendFragment> create(
            Provider<CarsNetworkFacade> carsNetworkFacadeProvider) {
        return new FileSendFragment_MembersInjector(carsNetworkFacadeProvider);
    }

    @Override
    public void injectMembers(FileSendFragment instance) {
        // get() is called on every injection, so whether two fragments share one facade depends on
        // the provider, not on this class.
        injectCarsNetworkFacade(instance, carsNetworkFacadeProvider.get());
    }

    @InjectedFieldSignature("com.belvibex.verticals.base.fragments.attachments.FileSendFragment.carsNetworkFacade")
    public static void injectCarsNetworkFacade(FileSendFragment instance,
            CarsNetworkFacade carsNetworkFacade) {
        instance.carsNetworkFacade = carsNetworkFacade;
    }
}
