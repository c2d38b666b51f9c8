/*
 * Keeps promoted ads in step with the current search: every SearchEntity emitted by the search
 * model triggers a promoted-ads load for that entity, using the request limits given to the use
 * case, and each result is wrapped as a successful State. The two private helpers only pass their
 * arguments through to PromotedAdsModel.
 */
package com.priridor.cars.ad.search.usecase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyvolin.runtime.state.State;
import com.belvibex.verticals.base.data.listing.AdListWithNoResult;
import com.belvibex.verticals.cars.mvvm.viewmodel.CarsUseCase;
import com.priridor.cars.ad.search.entity.SearchEntity;
import com.priridor.cars.ad.search.model.PromotedAdsModel;
import com.priridor.cars.ad.search.model.SearchModel;
import com.priridor.cars.common.rx.AppSchedulers;
import com.priridor.cars.common.usecase.UseCase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.HashMap;

import javax.inject.Inject;

public class GetPromotedAdsUseCase extends UseCase<HashMap<String, String>, AdListWithNoResult> implements CarsUseCase {
    private final SearchModel searchModel;
    private final PromotedAdsModel promotedAdsModel;

    @Inject
    public GetPromotedAdsUseCase(@NonNull AppSchedulers schedulers,
                                 @NonNull SearchModel searchModel,
                                 @NonNull PromotedAdsModel promotedAdsModel) {
        super(schedulers);

        this.searchModel = searchModel;
        this.promotedAdsModel = promotedAdsModel;
    }

    @Override
    public Observable<State<AdListWithNoResult>> buildObservable(@Nullable HashMap<String, String> requestLimits) {
        // switchMap drops the load for an older search as soon as a newer entity arrives, so only
        // ads for the latest search reach the State stream; the lambda's parameter is that
        // SearchEntity.
        return searchModel.listen()
                          .switchMap(categories -> buildPromotedAds(requestLimits, categories))
                          .map(State::fromSuccessfulValue);
    }

    private ObservableSource<? extends AdListWithNoResult> buildPromotedAds(HashMap<String, String> requestLimits, SearchEntity entity) {
        return loadPromotedAds(entity, requestLimits);
    }

    private ObservableSource<? extends AdListWithNoResult> loadPromotedAds(SearchEntity entity, HashMap<String, String> requestLimits) {
        // requestLimits may be null and is passed on unchanged.
        return promotedAdsModel.loadPromotedAds(entity, requestLimits);
    }
}
