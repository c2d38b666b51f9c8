/*
 * Adapts LoaderManager's callbacks for loaders that yield a TaskResponse: subclasses create the
 * loader through onCreateMyLoader and get either errorOccurred or calledSuccessfully for each
 * finished load, never both, while a reset does nothing.
 */
package com.belvibex.verticals.base.logic.loaders;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.belvibex.verticals.base.logic.tasks.TaskResponse;

/**
 * Loader callbacks that split a finished load into its error or its data: errorOccurred when the
 * load threw, calledSuccessfully otherwise.
 */
public abstract class LoaderCallback<T> implements LoaderManager.LoaderCallbacks<TaskResponse<T>> {

    public abstract Loader<TaskResponse<T>> onCreateMyLoader(int id, Bundle args);

    public abstract void errorOccurred(Exception e);

    public abstract void calledSuccessfully(T data);

    @Override
    public Loader<TaskResponse<T>> onCreateLoader(int id, Bundle args) {
        return onCreateMyLoader(id, args);
    }

    @Override
    public void onLoadFinished(Loader<TaskResponse<T>> loader, TaskResponse<T> data) {
        // The error alone decides the branch, so a response holding both an error and data reports
        // only the error, and one holding neither reports success with null data.
        if (data.getError() != null) {
            errorOccurred(data.getError());
        } else {
            calledSuccessfully(data.getData());
        }
    }

    @Override
    public void onLoaderReset(Loader<TaskResponse<T>> loader) {
    }
}
