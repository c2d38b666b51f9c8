/*
 * A single RxJava Function class shared by many mapping steps. Each instance holds a Kotlin
 * function and a selector, and apply passes the incoming value and that function to the static
 * helper the selector names, returning whatever that helper returns. The helpers span state
 * adapters, network facades, use cases, statistics and ranking repositories, tooltip storage and
 * local values, and every branch calls a different method. Which helper runs is fixed per
 * instance.
 */
package com.miratra;

import com.belvibex.verticals.cars.ad.map.model.repository.datasources.retrofit.DirectionsNetworkFacade;
import com.belvibex.verticals.cars.ad.map.viewmodel.usecases.GetDirectionsUseCase;
import com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit.DeepLinkingNetworkFacade;
import com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.GetDeepLinkingDataUseCase;
import com.belvibex.verticals.cars.myaccount.compareMarket.repos.CompareMarketRepo;
import com.belvibex.verticals.cars.myaccount.ranking.repository.AdRankingRepositoryImpl;
import com.belvibex.verticals.cars.startup.model.repository.datasources.retrofit.InitializerNetworkFacade;
import com.belvibex.verticals.cars.stats.account.repository.AccountStatsRepositoryImpl;
import com.belvibex.verticals.cars.stats.ad.repository.AdStatsRepositoryImpl;
import com.belvibex.verticals.cars.stats.call_tracking.repository.CallsStatsRepositoryImpl;
import com.belvibex.verticals.cars.stats.call_tracking.repository.DealerRemoteRepository;
import com.belvibex.verticals.cars.tooltips.model.repository.datasources.room.TooltipDbFacade;
import com.belvibex.verticals.cars.tooltips.viewmodel.usecases.IsSavedSearchesTooltipToShowUseCase;
import com.belviria.infrastructure.db.repository.LocalValuesRepository;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class ResultMapper implements Function {
    /**
     * Values 0 to 28 each pick their own helper; every other value, negatives included, picks
     * mapLocalValues.
     */
    public final int selector;
    /**
     * Untyped Function1 handed to the helper as is, so its argument and result types must suit
     * whichever helper the selector picks.
     */
    public final Function1 transform;

    public ResultMapper(Function1 function1, int selector) {
        this.selector = selector;
        this.transform = function1;
    }

    @Override
    public final Object apply(Object value) {
        int selector = this.selector;
        Function1 transform = this.transform;
        switch (selector) {
            // Selectors 0 to 3 choose among four StateAdapter methods with the same argument
            // order, so swapping two indices still compiles and only changes which conversion
            // runs.
            case 0:
                return StateAdapter.adaptToStateBase(value, transform);
            case 1:
                return StateAdapter.adaptToState(value, transform);
            case 2:
                return StateAdapter.adaptToStateError(value, transform);
            case 3:
                return StateAdapter.adaptToStateAlt(value, transform);
            case 4:
                return DirectionsNetworkFacade.applyMapper(value, transform);
            case 5:
                return GetDirectionsUseCase.invokeMapper(value, transform);
            case 6:
                return DeepLinkingNetworkFacade.applyMapper(value, transform);
            // Selectors 7 and 8 both go to GetDeepLinkingDataUseCase, one to its response mapper
            // and one to its data mapper.
            case 7:
                return GetDeepLinkingDataUseCase.applyResponseMapper(value, transform);
            case 8:
                return GetDeepLinkingDataUseCase.applyDataMapper(value, transform);
            case 9:
                return CompareMarketRepo.mapToPriceRegression(value, transform);
            // Selectors 10 to 12 all target AdRankingRepositoryImpl and differ only in which
            // method applies the function.
            case 10:
                return AdRankingRepositoryImpl.applyFetchRankingsFunction(value, transform);
            case 11:
                return AdRankingRepositoryImpl.applyUpdateRankingFunction(value, transform);
            case 12:
                return AdRankingRepositoryImpl.applyGetRankingsFunction(value, transform);
            case 13:
                return InitializerNetworkFacade.parametersMapper(value, transform);
            // Selectors 13 to 16 step through four InitializerNetworkFacade mappers in turn.
            case 14:
                return InitializerNetworkFacade.startupMapper(value, transform);
            case 15:
                return InitializerNetworkFacade.categoriesMapper(value, transform);
            case 16:
                return InitializerNetworkFacade.categoriesResponseMapper(value, transform);
            case 17:
                return AccountStatsRepositoryImpl.mapWithFunction(value, transform);
            case 18:
                return AdStatsRepositoryImpl.mapStatsResponse(value, transform);
            case 19:
                return CallsStatsRepositoryImpl.mapStatsResponse(value, transform);
            case 20:
                return DealerRemoteRepository.applyPhoneNumbersForStandLambda(value, transform);
            case 21:
                return DealerRemoteRepository.applyPhoneNumbersForDealerLambda(value, transform);
            case 22:
                return DealerRemoteRepository.applyStandIdLambda(value, transform);
            // Selectors 23 and 24 go to TooltipDbFacade, and 25 to 27 go to three
            // IsSavedSearchesTooltipToShowUseCase mappers.
            case 23:
                return TooltipDbFacade.flatMapSearch(value, transform);
            case 24:
                return TooltipDbFacade.flatMapAd(value, transform);
            case 25:
                return IsSavedSearchesTooltipToShowUseCase.applySearchesMapper(value, transform);
            case 26:
                return IsSavedSearchesTooltipToShowUseCase.applyTooltipMapper(value, transform);
            case 27:
                return IsSavedSearchesTooltipToShowUseCase.applyResultMapper(value, transform);
            case 28:
                return LocalValuesRepository.mapLocalValue(value, transform);
            // Example: new ResultMapper(fn, 28) maps through mapLocalValue, while new
            // ResultMapper(fn, 29) or new ResultMapper(fn, 99) both map through mapLocalValues.
            default:
                return LocalValuesRepository.mapLocalValues(value, transform);
        }
    }
}
