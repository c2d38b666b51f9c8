/*
 * Runs the manage-via-email request on the loader thread and wraps the facade's response or its
 * exception in a LoaderResult. deliverResult keeps the last result, and onStartLoading hands that
 * back instead of sending the request again. onReset cancels any running load and clears the
 * cached result.
 */
package com.belvibex.verticals.base.logic.loaders;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.belvibex.verticals.base.data.net.responses.ManageViaEmailResponse;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.result.LoaderResult;

/**
 * Asks the backend to send the link for managing the ads of the given e-mail; a failed call is the
 * result's error.
 */
public class ManageViaEmailLoader extends AsyncTaskLoader<LoaderResult<ManageViaEmailResponse>> {

    private final String email;
    private final CarsNetworkFacade carsNetworkFacade;
    private LoaderResult<ManageViaEmailResponse> result;

    public ManageViaEmailLoader(Context context, String email, CarsNetworkFacade carsNetworkFacade) {
        super(context);
        this.email = email;
        this.carsNetworkFacade = carsNetworkFacade;
    }

    @Override
    public LoaderResult<ManageViaEmailResponse> loadInBackground() {
        LoaderResult<ManageViaEmailResponse> loaderResult = new LoaderResult<>();
        // Every exception, unchecked ones included, becomes the result's error, so
        // loadInBackground always returns a LoaderResult.
        try {
            loaderResult.setData(carsNetworkFacade.manageViaEmail(email));
        } catch (Exception e) {
            loaderResult.setError(e);
        }
        return loaderResult;
    }

    @Override
    public void deliverResult(LoaderResult<ManageViaEmailResponse> data) {
        // The result is stored before the isStarted check, so one that arrives while stopped is
        // delivered by the next onStartLoading.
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
    protected void onReset() {
        super.onReset();
        cancelLoad();
        result = null;
    }
}
