/*
 * Wraps one of several unrelated calls in a Callable, so it can be handed to code that expects
 * one, with the call picked by the integer given at construction. The target and argument are
 * stored untyped and cast only when call runs.
 */
package com.belvibex.verticals.cars.tooltips.model.repository.datasources.room;

import com.belvibex.verticals.cars.mvvm.model.repository.RepositoryManager;
import com.belvibex.verticals.cars.tooltips.model.repository.datasources.room.entities.TooltipAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.priridor.cars.ad.search.model.PromotedAdsModel;
import com.belviria.domain.ValuesRepository;
import com.belviria.infrastructure.db.repository.LocalValuesRepository;

import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Dispatches to one of five calls chosen by caseIndex. Each case casts target and argument
 * to its own types, so a mismatched pair throws ClassCastException.
 */
public final class MultiTargetCallable implements Callable {

    public final int caseIndex;
    public final Object target;
    public final Object argument;

    public MultiTargetCallable(Object target, Object argument, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The fields are copied to locals once, then the switch picks the call.
        int i = this.caseIndex;
        Object argument = this.argument;
        Object target = this.target;
        switch (i) {
            case 0:
                // blockingGet holds the calling thread until the insert from the facade yields its
                // result, which call then returns.
                return TooltipDbFacade.INSTANCE.insertAd((RepositoryManager) target, (TooltipAd) argument).blockingGet();
            case 1:
                return FirebaseRemoteConfig.b((FirebaseRemoteConfig) target, (FirebaseRemoteConfigSettings) argument);
            case 2:
                return ConfigCacheClient.a((ConfigCacheClient) target, (ConfigContainer) argument);
            case 3:
                return PromotedAdsModel.fetchPromotedAds((PromotedAdsModel) target, (Map) argument);
            // Any index other than 0 to 3 lands here. In this case target must be the Criteria and
            // argument the LocalValuesRepository, the reverse of the order used in the other
            // cases.
            default:
                return LocalValuesRepository.findByCriteria((ValuesRepository.Criteria) target, (LocalValuesRepository) argument);
        }
    }
}
