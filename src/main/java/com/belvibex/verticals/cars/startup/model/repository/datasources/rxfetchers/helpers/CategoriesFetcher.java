/*
 * Produces a single Boolean telling whether categories are available, taken from the local cache
 * or from a network download that is written to cache. The force flag decides which source is
 * tried first, and the first true emitted wins. When neither source yields true, the stream emits
 * false instead of ending empty.
 */
package com.belvibex.verticals.cars.startup.model.repository.datasources.rxfetchers.helpers;

import androidx.annotation.NonNull;

import com.belvibex.verticals.cars.mvvm.model.repository.RepositoryManager;
import com.belvibex.verticals.cars.startup.model.models.ConfigurationModel;
import com.belvibex.verticals.cars.startup.model.repository.datasources.retrofit.InitializerNetworkFacade;
import com.belvibex.verticals.cars.startup.model.repository.datasources.retrofit.responses.CategoriesResponse;

import io.reactivex.Observable;

public class CategoriesFetcher {

    private CategoriesFetcher() {
    }

    /**
     * Completes empty rather than emitting false when nothing is cached, so concat moves on to the
     * next source.
     */
    private static Observable<Boolean> cache(@NonNull final ConfigurationModel configurationModel) {
        return configurationModel.isCategoriesInCache() ?
                Observable.just(true) : Observable.empty();
    }

    public static Observable<Boolean> categories(@NonNull final ConfigurationModel configurationModel,
                                                 final boolean networkDownloadForced) {
        final Observable<Boolean> observable;

        // Forced: the network is tried first, and the cache is only consulted after the network
        // completes without a true; a network error ends the stream before the cache. Not forced:
        // the cache comes first, and because take(1) disposes after the first true, the network is
        // subscribed only when the cache is empty.
        if (networkDownloadForced) {
            observable = Observable.concat(
                    networkWithSave(configurationModel.getRepositoryManager(), configurationModel),
                    cache(configurationModel));
        } else {
            observable = Observable.concat(
                    cache(configurationModel),
                    networkWithSave(configurationModel.getRepositoryManager(), configurationModel));
        }

        // defaultIfEmpty(false) gives zip an item even when no source produced true; an empty
        // stream would end the zip without a result.
        return observable
                .filter(initializationResponse -> isNonNullTrue(initializationResponse))
                .defaultIfEmpty(false)
                .take(1);
    }


    private static boolean isNonNullTrue(final Boolean aBoolean) {
        return aBoolean != null && aBoolean;
    }

    private static Observable<CategoriesResponse> network(@NonNull final RepositoryManager repositoryManager) {
        return InitializerNetworkFacade.INSTANCE.getCategories(repositoryManager);
    }

    /**
     * Every response maps to true even when cacheCategories skips writing it. An invalid or empty
     * response therefore still counts as fetched.
     */
    private static Observable<Boolean> networkWithSave(final RepositoryManager repositoryManager, @NonNull final ConfigurationModel configurationModel) {
        return network(repositoryManager)
                .doOnNext(categoriesResponse -> saveCategoriesResponse(configurationModel, categoriesResponse))
                .map(categoriesResponse -> true);
    }

    private static void saveCategoriesResponse(final ConfigurationModel configurationModel, final CategoriesResponse categoriesResponse) {
        cacheCategories(categoriesResponse, configurationModel);
    }

    /**
     * Only valid, non-empty category lists are written. The version goes through Integer.parseInt,
     * so a non-numeric version throws inside doOnNext and errors the stream.
     */
    private static void cacheCategories(final CategoriesResponse categoriesResponse, final ConfigurationModel configurationModel) {
        if (categoriesResponse.isValid() &&
                categoriesResponse.getCategories() != null
                && !categoriesResponse.getCategories().isEmpty()) {
            configurationModel.writeCategoriesToCache(categoriesResponse.getCategories());
            configurationModel.setCategoryVersion(Integer.parseInt(categoriesResponse.getVersion()));
        }
    }
}
