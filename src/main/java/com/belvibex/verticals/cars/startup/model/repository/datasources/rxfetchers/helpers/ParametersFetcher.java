/*
 * Produces a single Boolean telling whether parameters are available, reading the cache or
 * downloading them in an order set by the force flag. A valid downloaded response replaces the
 * cached parameters and their version, and is also mapped into the posting database. When neither
 * source yields true, the stream emits false.
 */
package com.belvibex.verticals.cars.startup.model.repository.datasources.rxfetchers.helpers;

import androidx.annotation.NonNull;

import com.belvibex.verticals.cars.application.DI;
import com.belvibex.verticals.cars.mvvm.model.repository.RepositoryManager;
import com.belvibex.verticals.cars.startup.model.models.ConfigurationModel;
import com.belvibex.verticals.cars.startup.model.repository.datasources.retrofit.InitializerNetworkFacade;
import com.belvibex.verticals.cars.startup.model.repository.datasources.retrofit.responses.Parameters;
import com.parameters.ParamsDbMapper;

import io.reactivex.Observable;

public class ParametersFetcher {

    private ParametersFetcher() {}

    /**
     * Emits true when parameters are cached; otherwise completes empty so concat tries the next
     * source.
     */
    private static Observable<Boolean> cache(@NonNull final ConfigurationModel configurationModel) {
        return configurationModel.isParamsInCache() ?
                Observable.just(true) : Observable.empty();
    }

    private static void saveParametersResponse(final ConfigurationModel configModel, final Parameters parametersResponse) {
        cacheParameters(parametersResponse, configModel);
    }

    /**
     * Old parameters are deleted before the new version and data are written, and only then mapped
     * into the database. An invalid response leaves the cache and version as they were.
     */
    private static void cacheParameters(final Parameters parametersResponse, final ConfigurationModel configModel) {
        if (parametersResponse.isValid()) {
            configModel.deleteParametersFromCache();
            configModel.setParametersVersion(parametersResponse.getVersion());
            configModel.writeParametersToCache(parametersResponse);

            ParamsDbMapper mapper = new ParamsDbMapper(DI.get().providePostingDatabase());
            mapper.mapParamsToDB(parametersResponse);
        }
    }

    public static Observable<Boolean> parameters(@NonNull final ConfigurationModel configurationModel,
                                                 final boolean networkDownloadForced) {
        final Observable<Boolean> observable;

        // Forced: network first, with the cache as fallback only when the network completes
        // without a true. Not forced: the cache first, and take(1) keeps the network from being
        // subscribed once the cache answers true.
        if (networkDownloadForced) {
            observable = Observable.concat(
                    networkWithSave(configurationModel.getRepositoryManager(), configurationModel),
                    cache(configurationModel));
        } else {
            observable = Observable.concat(
                    cache(configurationModel),
                    networkWithSave(configurationModel.getRepositoryManager(), configurationModel));
        }

        // false is emitted only when neither source produced true, keeping zip supplied with an
        // item.
        return observable
                .filter(initializationResponse -> isTrueFlag(initializationResponse))
                .defaultIfEmpty(false)
                .take(1);
    }

    private static boolean isTrueFlag(final Boolean parametersSaved) {
        return parametersSaved != null && parametersSaved;
    }

    /**
     * Maps every response to true, valid or not, so the flag says a response arrived, not that it
     * was saved.
     */
    private static Observable<Boolean> networkWithSave(final RepositoryManager repositoryManager, final ConfigurationModel configurationModel) {
        return InitializerNetworkFacade.INSTANCE.getParameters(repositoryManager)
                .doOnNext(parameters -> ParametersFetcher.saveParametersResponse(configurationModel, parameters))
                .map(parameters -> true);
    }
}
