/*
 * Presenter for a zoomable photo. It asks its view to load the stored URL and switches the photo
 * and loading indicator on success or error. It also reports zooming to the host GalleryActivity
 * at most once between calls to update. attachView and setPhotoUrl must be called before
 * initialize, which loads whatever URL is set at that moment.
 */
package com.belvibex.verticals.base.fragments.gallery.photo_zoom;

import com.belvibex.verticals.base.activities.GalleryActivity;

public class FullZoomablePhotoFragmentMvpPresenter {

    private FullZoomablePhotoFragmentMvpView mView;
    private String photoUrl;
    private boolean photoWasZoomed;

    public void attachView(FullZoomablePhotoFragmentMvpView view) {
        this.mView = view;
    }

    public void initialize() {
        this.mView.loadPhoto(photoUrl);
    }

    public void onLoadPhotoSuccess() {
        mView.showPhoto();
        mView.hideLoading();
    }

    public void onLoadPhotoError() {
        mView.hideLoading();
        mView.hidePhoto();
    }

    public void update() {
        photoWasZoomed = false;
    }

    public void onZooming() {
        if (!photoWasZoomed) {
            photoWasZoomed = true;
            incrementZoomCounter();
        }
    }

    private void incrementZoomCounter() {
        ((GalleryActivity) mView.getContext()).incrementZoomCounter();
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
