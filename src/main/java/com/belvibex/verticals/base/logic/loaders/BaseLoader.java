package com.belvibex.verticals.base.logic.loaders;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.loader.content.AsyncTaskLoader;

import com.belvibex.verticals.base.logic.tasks.TaskResponse;

/**
 * A loader that runs workInBackground off the main thread and hands its result, or the exception
 * it threw, over in a TaskResponse. The result is kept and delivered again on a restart.
 */
public abstract class BaseLoader<T> extends AsyncTaskLoader<TaskResponse<T>> {

    private TaskResponse<T> response;

    public BaseLoader(Context context) {
        super(context);
    }

    @Nullable
    public abstract T workInBackground() throws Exception;

    @Override
    public TaskResponse<T> loadInBackground() {
        TaskResponse<T> result = new TaskResponse<>();
        try {
            result.setData(workInBackground());
        } catch (Exception e) {
            result.setError(e);
        }
        return result;
    }

    @Override
    public void deliverResult(TaskResponse<T> data) {
        response = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStartLoading() {
        if (response != null) {
            deliverResult(response);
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
        super.onReset();
        onStopLoading();
        response = null;
    }
}
