package com.belvibex.verticals.base.fragments.gallery.photo_zoom;

import android.content.Context;

/**
 * The zoomable photo page as its presenter sees it.
 */
public interface FullZoomablePhotoFragmentMvpView {

    Context getContext();

    void onPreparePresenter();

    void loadPhoto(String url);

    void showPhoto();

    void hidePhoto();

    void showLoading();

    void hideLoading();
}
