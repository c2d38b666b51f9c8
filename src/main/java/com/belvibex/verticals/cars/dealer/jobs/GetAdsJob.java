/*
 * Runs a RegularAdsListLoader under one fixed ID and passes each result to a Callback. getAds
 * stores the query params and calls initLoader, while getMoreAds calls restartLoader with a bundle
 * that may carry "nextDataUrl". onCreateLoader builds the loader from that URL when the key is
 * present and from the stored params otherwise. onLoadFinished destroys the loader before calling
 * back, so each request gets its own loader.
 */
package com.belvibex.verticals.cars.dealer.jobs;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.belvibex.verticals.base.data.listing.AdListWithNoResult;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.loaders.RegularAdsListLoader;
import com.belvibex.verticals.base.logic.tasks.TaskResponse;

import java.util.Map;

/**
 * Loader job fetching an ads list, either from the given params or from a next-page URL.
 */
public class GetAdsJob implements LoaderManager.LoaderCallbacks<TaskResponse<AdListWithNoResult>> {

    /**
     * Shared by getAds, getMoreAds and onLoadFinished, and exposed through getID.
     */
    private static final int ID = 5555;
    private LoaderManager loaderManager;
    private Context mContext;
    private Callback mCallback;
    private Map<String, String> params;
    protected CarsNetworkFacade carsNetworkFacade;

    public GetAdsJob(LoaderManager loaderManager, Context context, Callback callback, CarsNetworkFacade carsNetworkFacade) {
        this.loaderManager = loaderManager;
        this.mContext = context.getApplicationContext();
        this.mCallback = callback;
        this.carsNetworkFacade = carsNetworkFacade;
    }

    public void getAds(Bundle bundle, Map<String, String> params) {
        // Stored before initLoader because onCreateLoader reads params whenever the bundle has no
        // "nextDataUrl"; if getMoreAds runs first without that key, params is still null.
        this.params = params;
        loaderManager.initLoader(ID, bundle, this);
    }

    public void getMoreAds(Bundle bundle) {
        // restartLoader drops any loader still running under ID and creates a new one from this
        // bundle, so a next-page request replaces one in flight.
        loaderManager.restartLoader(ID, bundle, this);
    }

    @NonNull
    @Override
    public Loader<TaskResponse<AdListWithNoResult>> onCreateLoader(int id, Bundle args) {

        // Example: a bundle holding "nextDataUrl" = u yields a loader for URL u; a null bundle, or
        // one without the key, yields a loader built from params.
        if (args != null && args.containsKey("nextDataUrl")) {
            return new RegularAdsListLoader(mContext, carsNetworkFacade, args.getString("nextDataUrl"));
        }
        return new RegularAdsListLoader(mContext, carsNetworkFacade, params);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<TaskResponse<AdListWithNoResult>> loader, TaskResponse<AdListWithNoResult> data) {
        // Destroying first means a callback that calls getAds again goes through initLoader with
        // no loader under ID and so gets a fresh one.
        loaderManager.destroyLoader(ID);
        // With no callback set the result is dropped.
        if (mCallback != null) {
            mCallback.onLoadFinish(data);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<TaskResponse<AdListWithNoResult>> loader) {

    }

    public interface Callback {
        void onLoadFinish(TaskResponse<AdListWithNoResult> adsListTaskResponse);

        void onError(Exception e);
    }

    public int getID() {
        return ID;
    }
}
