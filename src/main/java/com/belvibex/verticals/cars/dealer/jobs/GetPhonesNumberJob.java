/*
 * Loads the phone numbers of an ad through a PhoneNumberLoader and reports either the error or the
 * list to a Callback. Each ad gets its own loader ID, the hash of its id, so requests for
 * different ads can run side by side, and onLoadFinished destroys the loader that delivered.
 */
package com.belvibex.verticals.cars.dealer.jobs;

import android.content.Context;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.belvibex.verticals.base.data.ad.Ad;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.loaders.PhoneNumberLoader;
import com.belvibex.verticals.base.logic.tasks.TaskResponse;

import java.util.List;

public class GetPhonesNumberJob implements LoaderManager.LoaderCallbacks<TaskResponse<List<String>>> {

    private CarsNetworkFacade carsNetworkFacade;
    private LoaderManager loaderManager;
    private Context context;
    private Callback mCallback;

    public GetPhonesNumberJob(LoaderManager loaderManager, Context context, Callback callback, CarsNetworkFacade carsNetworkFacade) {
        this.loaderManager = loaderManager;
        this.context = context;
        this.mCallback = callback;
        this.carsNetworkFacade = carsNetworkFacade;
    }

    public void getPhones(Ad data) {
        Bundle args = new Bundle();
        args.putString("id", data.getId());
        // The ID is the hash of the ad id, so a second request for the same ad while it is loading
        // reuses the running loader, as would two ids with equal hashes; the id must be non-null.
        loaderManager.initLoader(data.getId().hashCode(), args, this);
    }

    @Override
    public Loader<TaskResponse<List<String>>> onCreateLoader(int id, Bundle args) {
        // args always comes from getPhones, which stores the ad id under "id".
        return new PhoneNumberLoader(context, args.getString("id"), carsNetworkFacade);

    }

    @Override
    public void onLoadFinished(Loader<TaskResponse<List<String>>> loader, TaskResponse<List<String>> data) {
        if (mCallback != null) {
            // An error takes precedence: the data is delivered only when getError returns null.
            if (data.getError() != null)
                mCallback.onError(data.getError());
            else
                mCallback.onLoadFinish(data.getData());
        }
        // Destroyed by the delivering loader's own ID, whether or not a callback is set, so a
        // later request for the same ad starts a new load.
        loaderManager.destroyLoader(loader.getId());
    }

    @Override
    public void onLoaderReset(Loader<TaskResponse<List<String>>> loader) {

    }

    public interface Callback {
        void onError(Exception e);

        void onLoadFinish(List<String> phones);
    }
}
