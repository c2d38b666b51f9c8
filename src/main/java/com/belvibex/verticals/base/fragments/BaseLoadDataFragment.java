package com.belvibex.verticals.base.fragments;

import android.os.Bundle;

/**
 * A LoadDataFragment that loads its data itself: startDownloadingData on first creation (or when
 * a load was cut off), fillViewWithDetails once loaded data is shown again after recreation, and
 * the error view's retry loads again.
 */
public abstract class BaseLoadDataFragment extends LoadDataFragment {

    public abstract void startDownloadingData();

    public abstract void fillViewWithDetails();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isInitialDataLoaded) {
            fillViewWithDetails();
            showDataContainer(true);
        } else if (savedInstanceState == null || isLoading) {
            startDownloadingData();
        }
    }

    @Override
    protected void showDataContainer(boolean show) {
        super.showDataContainer(show);
        if (show) {
            isInitialDataLoaded = true;
        }
    }

    @Override
    public void onErrorRefreshPressed() {
        hasLoadingError = false;
        showError(false);
        showProgressLoader(true);
        startDownloadingData();
    }
}
