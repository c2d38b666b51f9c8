/*
 * Gives the promoted-ads use case a view-model lifetime: each call passes the request limits to
 * the use case and returns its LiveData of load state.
 */
package com.priridor.cars.ad.search.viewmodel;

import androidx.lifecycle.LiveData;

import com.cyvolin.runtime.state.State;
import com.belvibex.verticals.base.data.listing.AdListWithNoResult;
import com.priridor.cars.ad.search.usecase.GetPromotedAdsUseCase;
import com.priridor.cars.common.viewmodel.BaseViewModel;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Promoted ads for the current search, loaded again whenever the search changes.
 */
public class SearchPromotedAdsViewModel extends BaseViewModel {
    private final GetPromotedAdsUseCase getPromotedAdsUseCase;

    @Inject
    public SearchPromotedAdsViewModel(GetPromotedAdsUseCase getPromotedAdsUseCase) {
        this.getPromotedAdsUseCase = getPromotedAdsUseCase;
    }

    /**
     * Returns whatever LiveData the use case gives for these limits; the map is passed on
     * unchanged.
     */
    public LiveData<State<AdListWithNoResult>> getPromotedAds(HashMap<String, String> requestLimits) {
        return getPromotedAdsUseCase.execute(requestLimits);
    }

    @Override
    public void onDispose() {
        // Disposing the use case here ends its work together with the view model's.
        getPromotedAdsUseCase.dispose();
    }
}
