/*
 * Routes RxJava Consumer callbacks to static methods across many screens and data sources, so one
 * class can take the place of many small lambdas. Each instance is fixed at construction to one
 * target by lambdaId and carries a Kotlin Function1 that it hands to that target along with every
 * emitted value. The dispatcher keeps no other state and does no work beyond the switch; what
 * happens to the value and the function is up to the target method. Cases 0 and 1 lead to
 * DeactivateAdViewModel's remove-ad callbacks in this package.
 */
package com.belvibex.verticals.cars.ad.deactivate;

import com.belvibex.verticals.cars.ad.detail.viewmodel.AdDetailGalleryViewModel;
import com.belvibex.verticals.cars.ad.map.viewmodel.viewmodels.executors.DirectionsViewModelExecutors;
import com.belvibex.verticals.cars.application.CarsApplication;
import com.belvibex.verticals.cars.dealer.viewmodel.DealerViewModel;
import com.belvibex.verticals.cars.deeplinks.viewmodel.viewmodels.DeepLinkingViewModel;
import com.belvibex.verticals.cars.firebase.viewmodel.core.FcmOperations;
import com.belvibex.verticals.cars.listing.ads.common.viewmodel.AdsListingViewModel;
import com.belvibex.verticals.cars.listing.ads.search.viewmodel.viewmodels.executors.SearchResultsViewModelExecutors;
import com.belvibex.verticals.cars.listing.paging.SearchDataSource;
import com.belvibex.verticals.cars.myaccount.compareMarket.vm.CompareMarketViewModel;
import com.belvibex.verticals.cars.myaccount.listing.AccountAdsDataSource;
import com.belvibex.verticals.cars.myaccount.ranking.repository.AdRankingRepositoryImpl;
import com.belvibex.verticals.cars.myaccount.ranking.view.AdRankingViewModel;
import com.belvibex.verticals.cars.startup.viewmodel.entities.configuration.trackers.GoogleAdvertisingId;
import com.belvibex.verticals.cars.startup.viewmodel.viewmodels.StartupViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Shared Consumer that forwards each value, together with its function, to the callback selected by lambdaId.
 */
public final class ConsumerDispatcher implements Consumer {
  /**
   * Chooses the target in accept; 0 to 28 map to named cases, and every other value, negatives
   * included, falls to the default branch.
   */
  public final int lambdaId;

  /**
   * Passed unchanged as the second argument to whichever target runs; the dispatcher never calls
   * it itself.
   */
  public final Function1 function;

  /**
   * Both fields are final, so the target cannot change after construction; sending one function to
   * several targets needs one dispatcher per lambdaId.
   */
  public ConsumerDispatcher(Function1 function, int lambdaId) {
    this.lambdaId = lambdaId;
    this.function = function;
  }

  /**
   * No type check happens here; obj reaches the target as a plain Object.
   */
  @Override
  public final void accept(Object obj) {
    // Each case returns at once, so exactly one target runs per value; for example lambdaId 14
    // sends obj to SearchDataSource.loadAfter$lambda2.
    switch (lambdaId) {
      case 0:
        DeactivateAdViewModel.removeAd$lambda0(obj, function);
        return;
      case 1:
        DeactivateAdViewModel.removeAd$lambda1(obj, function);
        return;
      case 2:
        AdDetailGalleryViewModel.acceptGalleryItem(obj, function);
        return;
      case 3:
        DirectionsViewModelExecutors.err2NetworkError$lambda5$lambda4$lambda1(obj, function);
        return;
      case 4:
        DirectionsViewModelExecutors.onUserI$lambda5$lambda4$lambda3(obj, function);
        return;
      case 5:
        CarsApplication.onRxError(obj, function);
        return;
      case 6:
        DealerViewModel.getDealerWorkingDays$lambda0(obj, function);
        return;
      case 7:
        DeepLinkingViewModel.parseAppUrl$lambda0(obj, function);
        return;
      case 8:
        FcmOperations.requestErrorErrorHandler$lambda0(obj, function);
        return;
      case 9:
        FcmOperations.requestErrorConsumer$lambda0(obj, function);
        return;
      case 10:
        FcmOperations.requestSuccessHandler$lambda0(obj, function);
        return;
      case 11:
        AdsListingViewModel.trackChange3$lambda2(obj, function);
        return;
      case 12:
        SearchResultsViewModelExecutors.err2NetworkError$lambda9$lambda8$lambda1(obj, function);
        return;
      case 13:
        SearchDataSource.loadInitialStep1$lambda0(obj, function);
        return;
      case 14:
        SearchDataSource.loadAfter$lambda2(obj, function);
        return;
      case 15:
        SearchDataSource.buildObservable$lambda0(obj, function);
        return;
      case 16:
        SearchDataSource.loadAfter$lambda1(obj, function);
        return;
      case 17:
        CompareMarketViewModel.onAdsError$lambda2(obj, function);
        return;
      case 18:
        AccountAdsDataSource.loadInitialStep0$lambda0(obj, function);
        return;
      case 19:
        AccountAdsDataSource.loadInitialStep1$lambda1(obj, function);
        return;
      case 20:
        AccountAdsDataSource.loadAfter$lambda0(obj, function);
        return;
      case 21:
        AccountAdsDataSource.loadInitialStep2$lambda2(obj, function);
        return;
      case 22:
        AccountAdsDataSource.buildObservable$lambda0(obj, function);
        return;
      case 23:
        AdRankingRepositoryImpl.fetchRankings$lambda2(obj, function);
        return;
      case 24:
        AdRankingRepositoryImpl.updateRanking$lambda1(obj, function);
        return;
      case 25:
        AdRankingViewModel.fetchRankings$lambda0(obj, function);
        return;
      case 26:
        AdRankingViewModel.updateRanking$lambda1(obj, function);
        return;
      case 27:
        GoogleAdvertisingId.fetch$lambda0(obj, function);
        return;
      case 28:
        GoogleAdvertisingId.fetch$lambda1(obj, function);
        return;
      // Catch-all: lambdaId 29, or any id above 28 or below 0, ends up in
      // StartupViewModel.detectCallbackTimeout$lambda0, so an id outside the named cases is not
      // rejected.
      default:
        StartupViewModel.detectCallbackTimeout$lambda0(obj, function);
        return;
    }
  }
}
