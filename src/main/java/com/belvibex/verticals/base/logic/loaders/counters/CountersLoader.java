/*
 * Fetches the legacy counters and then the observed ads through CarsNetworkFacade and pairs them
 * in one LoadResult; either call failing ends the load with no data. deliverResult caches the
 * result, onStartLoading redelivers it, onStopLoading cancels a running load and onReset also
 * clears the cache.
 */
package com.belvibex.verticals.base.logic.loaders.counters;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.belvibex.verticals.base.data.net.responses.CountersResponse;
import com.belvibex.verticals.base.data.net.responses.MyOlxCountersAndObserved;
import com.belvibex.verticals.base.data.net.responses.ObservedAdsResponse;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.exceptions.CarsIOException;
import com.belvibex.verticals.base.logic.result.LoadResult;

/**
 * Loads the account counters and the observed ads off the main thread. A failed call leaves the
 * data empty and gives the exception, with the HTTP status when the server answered. The result is
 * kept and delivered again on a restart.
 */
public class CountersLoader extends AsyncTaskLoader<LoadResult<MyOlxCountersAndObserved>> {

    private final CarsNetworkFacade carsNetworkFacade;
    private LoadResult<MyOlxCountersAndObserved> result;

    public CountersLoader(Context context, CarsNetworkFacade carsNetworkFacade) {
        super(context);
        this.carsNetworkFacade = carsNetworkFacade;
    }

    @Override
    public LoadResult<MyOlxCountersAndObserved> loadInBackground() {
        LoadResult<MyOlxCountersAndObserved> loadResult = new LoadResult<>();
        try {
            // The two calls run one after the other on the loader thread; if the counters call
            // throws, the observed-ads call is skipped.
            CountersResponse counters = carsNetworkFacade.getCountersLegacy();
            ObservedAdsResponse observedAds = carsNetworkFacade.getObservedAds();
            loadResult.setData(new MyOlxCountersAndObserved(counters, observedAds));
        } catch (CarsIOException e) {
            loadResult.setException(e);
            loadResult.setStatusCode(e.getErrorCode());
        } catch (Exception e) {
            loadResult.setException(e);
        }
        return loadResult;
    }

    @Override
    public void deliverResult(LoadResult<MyOlxCountersAndObserved> data) {
        result = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStartLoading() {
        if (result != null) {
            deliverResult(result);
        } else {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        // With the cache cleared, the next start calls forceLoad and fetches both again.
        super.onReset();
        onStopLoading();
        result = null;
    }
}
