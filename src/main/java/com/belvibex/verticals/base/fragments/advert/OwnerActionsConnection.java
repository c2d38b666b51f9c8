/*
 * Fetches the owner actions available for an advert through the androidx Loader framework and
 * reports the outcome to an OwnerActionsListener. fetchOwnerActionsForAd packs the advert id into
 * a Bundle and restarts a loader under one fixed id. The callback built in the constructor creates
 * an OwnerActionsLoader for that id and forwards success or failure to the listener. It also
 * destroys the loader once loading finishes.
 */
package com.belvibex.verticals.base.fragments.advert;

import android.content.Context;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.belvibex.verticals.base.data.net.responses.myaccount.OwnerActionsResponse;
import com.belvibex.verticals.base.fragments.LoaderManagerProvider;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.loaders.BaseLoaderCallbacks;
import com.belvibex.verticals.base.logic.loaders.myolx.OwnerActionsLoader;
import com.belvibex.verticals.base.logic.tasks.TaskResponse;

public class OwnerActionsConnection {

	public static final int OWNER_ACTIONS_LOADER_ID = -160296647;
	private LoaderManager mManager;
	private OwnerActionsListener mListener;

	private BaseLoaderCallbacks<OwnerActionsResponse> ownerActionsCallback;

	public OwnerActionsConnection(
			final Context context,
			LoaderManagerProvider loaderProvider,
			OwnerActionsListener listener,
			final CarsNetworkFacade carsNetworkFacade) {

		this.mListener = listener;
		this.mManager = loaderProvider.getLoaderManager();

		this.ownerActionsCallback = new BaseLoaderCallbacks<OwnerActionsResponse>() {

			public int loaderId;

			@Override
			public void calledSuccessfully(OwnerActionsResponse data) {

				mListener.onOwnerActionsFetched(data);
			}

			@Override
			public void errorOccurred(Exception exception) {

				mListener.onOwnerActionsFetchingError(exception);
			}

			@Override
			public Loader<TaskResponse<OwnerActionsResponse>> onCreateMyLoader(int id, Bundle args) {

				// The id is kept so that onLoadFinished can destroy this same loader.
				loaderId = id;
				String adId = args.getString("adId");
				return new OwnerActionsLoader(context, adId, carsNetworkFacade);
			}

			@Override
			public void onLoadFinished(
					Loader<TaskResponse<OwnerActionsResponse>> loader,
					TaskResponse<OwnerActionsResponse> data) {

				super.onLoadFinished(loader, data);
				// The base class sees the data first, and the loader is destroyed afterwards.
				// Destroying it stops a finished result from being redelivered when the id is
				// reused.
				mManager.destroyLoader(loaderId);
			}
		};
	}

	public void fetchOwnerActionsForAd(String adId) {

		Bundle args = new Bundle();
		args.putString("adId", adId);
		// restartLoader replaces any loader still running under this id, so only the latest
		// request's result arrives. The "adId" key must match the one read in onCreateMyLoader.
		mManager.restartLoader(OWNER_ACTIONS_LOADER_ID, args, ownerActionsCallback);
	}

	public interface OwnerActionsListener {

		void onOwnerActionsFetched(OwnerActionsResponse response);

		void onOwnerActionsFetchingError(Exception exception);
	}
}
