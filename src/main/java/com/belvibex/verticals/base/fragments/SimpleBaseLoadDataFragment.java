/*
 * Base for screens that load one Parcelable value through a loader and keep it across recreation.
 * startDownloadingData starts loader 888, whose callback asks the subclass for a loader through
 * createLoader. On success it stores the value in content, calls fillViewWithDetails and shows the
 * data container. content is annotated with @State and saved and restored through Bridge, so a
 * recreated screen can reuse it.
 */
package com.belvibex.verticals.base.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.loader.content.Loader;

import com.evernote.android.state.State;
import com.belvibex.verticals.base.logic.loaders.BaseLoaderCallbacks;
import com.belvibex.verticals.base.logic.tasks.TaskResponse;
import com.livefront.bridge.Bridge;

public abstract class SimpleBaseLoadDataFragment<T extends Parcelable> extends BaseLoadDataFragment {

    /**
     * Fixed loader id shared by initLoader and destroyLoader; subclasses must not use 888 for
     * another loader on the same LoaderManager.
     */
    private static final int LOADER_TO_LOAD_CONTENT_ONCE = 888;

    @State
    protected T content;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Restoring before super runs means content is already set when the parent's
        // onActivityCreated logic executes.
        if (savedInstanceState != null) {
            Bridge.restoreInstanceState(this, savedInstanceState);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bridge.saveInstanceState(this, outState);
    }

    /**
     * Clears every loading flag and the cached content before calling onErrorRefreshPressed, so
     * that call sees a state with no data loaded.
     */
    public void reloadContent() {
        hasLoadingError = false;
        isLoading = false;
        isInitialDataLoaded = false;
        content = null;
        showDataContainer(false);
        onErrorRefreshPressed();
    }

    public abstract Loader<TaskResponse<T>> createLoader(Context context, int id, Bundle args);

    private void initializeLoaderWithDefinitons() {
        getLoaderManager().initLoader(
                LOADER_TO_LOAD_CONTENT_ONCE, null, settingsDefinitionCallback);
    }

    @Override
    public void startDownloadingData() {
        initializeLoaderWithDefinitons();
    }

    BaseLoaderCallbacks<T> settingsDefinitionCallback = new
            BaseLoaderCallbacks<T>() {

                @Override
                public void errorOccurred(Exception exception) {
                    showProgressLoader(true);
                    hasLoadingError = true;
                    showError(true);
                }

                @Override
                public void loadFinished(TaskResponse<T> data) {
                    super.loadFinished(data);
                    // Destroying the loader after each result makes the next startDownloadingData
                    // build a fresh loader rather than redeliver the old result.
                    getLoaderManager().destroyLoader(LOADER_TO_LOAD_CONTENT_ONCE);
                    isLoading = false;
                }

                @Override
                public Loader<TaskResponse<T>> onCreateMyLoader(int loaderId, Bundle bundle) {
                    isLoading = true;
                    return createLoader(getActivity(), loaderId, bundle);
                }

                @Override
                public void calledSuccessfully(T data) {
                    showProgressLoader(false);
                    hasLoadingError = false;
                    content = data;
                    fillViewWithDetails();
                    showDataContainer(true);
                }
            };

}
