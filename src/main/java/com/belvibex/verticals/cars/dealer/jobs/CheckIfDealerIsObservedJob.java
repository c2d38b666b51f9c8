/*
 * Asks the network facade whether a search is observed and hands the boolean answer to a Callback.
 * checkDealerIsObserved gives the facade a lambda, and the answer passes through the static
 * notifyLoadFinished and then dispatchLoadFinished to the callback's onLoadFinish. The class also
 * acts as loader callbacks: onCreateLoader builds a CheckDealerIsObservedLoader from the stored
 * application context, and onLoadFinished only destroys the loader registered under ID.
 */
package com.belvibex.verticals.cars.dealer.jobs;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.belvibex.verticals.base.data.SearchStatus;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.loaders.BaseLoader;
import com.belvibex.verticals.base.logic.tasks.TaskResponse;

import java.util.Map;

public class CheckIfDealerIsObservedJob implements LoaderManager.LoaderCallbacks<TaskResponse<SearchStatus>> {

    /**
     * Loader ID that onLoadFinished destroys; it must match the ID under which a loader using
     * these callbacks is started, or destroyLoader finds nothing to remove.
     */
    private static final int ID = 21232;
    private LoaderManager loaderManager;
    private Context mContext;
    protected CarsNetworkFacade carsNetworkFacade;
    private Callback mCallback;

    public CheckIfDealerIsObservedJob(LoaderManager loaderManager, Application application, Callback callback, CarsNetworkFacade carsNetworkFacade) {
        this.loaderManager = loaderManager;
        // The application-level context is kept so that a loader created in onCreateLoader does
        // not hold on to a shorter-lived context.
        this.mContext = application.getApplicationContext();
        this.mCallback = callback;
        this.carsNetworkFacade = carsNetworkFacade;
    }

    private void dispatchLoadFinished(boolean isSearchDealerObserved) {
        mCallback.onLoadFinish(isSearchDealerObserved);
    }

    public void checkDealerIsObserved(Map<String, String> searchDetails) {
        // The lambda captures this job, so the answer reaches this instance's callback; mCallback
        // is not null-checked on this path, so the constructor needs a non-null callback.
        carsNetworkFacade.checkIfSearchIsObserved(searchDetails, aBoolean -> notifyLoadFinished(this, aBoolean));
    }

    public static void notifyLoadFinished(CheckIfDealerIsObservedJob checkIfDealerIsObservedJob, boolean aBoolean) {
        checkIfDealerIsObservedJob.dispatchLoadFinished(aBoolean);
    }

    @Override
    public Loader<TaskResponse<SearchStatus>> onCreateLoader(int id, Bundle args) {
        return new CheckDealerIsObservedLoader(mContext);
    }

    @Override
    public void onLoadFinished(Loader<TaskResponse<SearchStatus>> loader, TaskResponse<SearchStatus> data) {
        // The loader is removed as soon as it finishes so a later start under ID builds a new
        // loader; the loaded data itself is not passed on.
        loaderManager.destroyLoader(ID);
    }

    @Override
    public void onLoaderReset(Loader<TaskResponse<SearchStatus>> loader) {

    }

    public interface Callback {
        void onError(Exception e);
        void onLoadFinish(boolean isSearchDealerObserved);

    }

    public static class CheckDealerIsObservedLoader extends BaseLoader<SearchStatus> {

        public CheckDealerIsObservedLoader(Context context) {
            super(context);
        }

        @Nullable
        @Override
        public SearchStatus workInBackground() throws Exception {
            return null;
        }
    }
}
