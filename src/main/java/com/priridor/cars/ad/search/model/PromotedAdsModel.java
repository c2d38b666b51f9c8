/*
 * Loads homepage promoted ads for a set of search parameters through the network facade, wrapped
 * in an Observable that makes the request only when subscribed. Failures from the facade are
 * rethrown as CarsIOException with a standard error code taken from the cause. The Observable then
 * emits that exception as an error.
 */
package com.priridor.cars.ad.search.model;

import com.belvibex.verticals.base.data.listing.AdListWithNoResult;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.ErrorHelper;
import com.belvibex.verticals.base.logic.exceptions.CarsIOException;
import com.belvibex.verticals.cars.mvvm.model.CarsModel;
import com.belvibex.verticals.cars.mvvm.model.repository.RepositoryManager;
import com.priridor.cars.ad.search.entity.SearchEntity;
import com.priridor.cars.ad.search.model.mapper.SearchParamsMapper;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class PromotedAdsModel implements CarsModel {

    private static final String BUNDLE_KEY_CATEGORY =  "Category";
    private static final String BUNDLE_KEY_PARAMS =  "Params";
    private static final String BUNDLE_KEY_MODEL =  "Model";
    private static final String BUNDLE_KEY_MAKE = "Make";

    private final CarsNetworkFacade carsNetworkFacade;

    private final SearchParamsMapper searchParamsMapper;

    @Inject
    public PromotedAdsModel(CarsNetworkFacade carsNetworkFacade, SearchParamsMapper searchParamsMapper) {
        this.carsNetworkFacade = carsNetworkFacade;
        this.searchParamsMapper = searchParamsMapper;
    }

    @Override
    public RepositoryManager getRepositoryManager() {
        return null;
    }

    public Observable<AdListWithNoResult> loadPromotedAds(SearchEntity searchEntity, Map<String, String> searchParams) {
        // Callable mode 3 calls back into fetchPromotedAds
        return Observable.fromCallable(() -> fetchPromotedAds(this, searchParams));
    }

    /**
     * Static helper that takes the model explicitly and passes the raw parameter map to the facade
     * unchanged; it runs once per subscription to the Observable built above.
     */
    public static AdListWithNoResult fetchPromotedAds(PromotedAdsModel promotedAdsModel, Map searchParams) throws CarsIOException {
        AdListWithNoResult promotedAds;
        try {
            promotedAds = promotedAdsModel.carsNetworkFacade.getPromotedAdsForHomepage(searchParams);
        } catch (Exception e) {
            // Any exception, checked or not, is converted; the message comes from the exception
            // itself, but the error code is looked up from its cause, which may be null.
            throw new CarsIOException(e.getMessage(), ErrorHelper.getStandardErrorCode(e.getCause()));
        }
        return promotedAds;
    }
}
