package com.belvibex.verticals.base.logic.loaders;

import androidx.loader.content.Loader;

import com.belvibex.verticals.base.logic.tasks.TaskResponse;

/**
 * Loader callbacks that hand every finished load to loadFinished first; its default splits the
 * load into errorOccurred or calledSuccessfully, so an override calls super and adds its own
 * clean-up.
 */
public abstract class BaseLoaderCallbacks<T> extends LoaderCallback<T> {

    @Override
    public void onLoadFinished(Loader<TaskResponse<T>> loader, TaskResponse<T> data) {
        loadFinished(data);
    }

    public void loadFinished(TaskResponse<T> data) {
        super.onLoadFinished(null, data);
    }
}
