/*
 * Builds RemoteSellerByAdvertId objects for dependency injection. The factory holds two providers,
 * and each get() call takes an ApolloClient and a MapSellerAddressLocation from them and passes
 * both to the constructor through newInstance, so every call yields a new object.
 */
package com.belvibex.infrastructure.seller;

import com.apollographql.apollo3.ApolloClient;
import com.belvibex.infrastructure.seller.mapper.MapSellerAddressLocation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteSellerByAdvertId_Factory implements Factory<RemoteSellerByAdvertId> {
    private final Provider<ApolloClient> apiProvider;

    private final Provider<MapSellerAddressLocation> mapSellerAddressLocationProvider;

    public RemoteSellerByAdvertId_Factory(Provider<ApolloClient> apiProvider,
            Provider<MapSellerAddressLocation> mapSellerAddressLocationProvider) {
        this.apiProvider = apiProvider;
        this.mapSellerAddressLocationProvider = mapSellerAddressLocationProvider;
    }

    /**
     * Resolves the providers left to right, the client first, and only at call time; if either
     * provider throws, nothing is built.
     */
    @Override
    public RemoteSellerByAdvertId get() {
        return newInstance(apiProvider.get(), mapSellerAddressLocationProvider.get());
    }

    public static RemoteSellerByAdvertId_Factory create(Provider<ApolloClient> apiProvider,
            Provider<MapSellerAddressLocation> mapSellerAddressLocationProvider) {
        return new RemoteSellerByAdvertId_Factory(apiProvider, mapSellerAddressLocationProvider);
    }

    /**
     * Static path for callers that already hold both dependencies and do not need providers.
     */
    public static RemoteSellerByAdvertId newInstance(ApolloClient api,
            MapSellerAddressLocation mapSellerAddressLocation) {
        return new RemoteSellerByAdvertId(api, mapSellerAddressLocation);
    }
}
