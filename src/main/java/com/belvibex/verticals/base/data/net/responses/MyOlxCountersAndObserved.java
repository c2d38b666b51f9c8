package com.belvibex.verticals.base.data.net.responses;

/**
 * What the my-account screen loads in one go: the account counters and the observed ads.
 */
public class MyOlxCountersAndObserved {

    public final CountersResponse myOlxCounters;
    public final ObservedAdsResponse observedAdsResponse;

    public MyOlxCountersAndObserved(CountersResponse myOlxCounters, ObservedAdsResponse observedAdsResponse) {
        this.myOlxCounters = myOlxCounters;
        this.observedAdsResponse = observedAdsResponse;
    }
}
