package com.belvibex.verticals.base.interfaces;

import com.belvibex.verticals.base.data.GalleryPhoto;

/**
 * A gallery host that hears of added and removed images; the gallery's selection calls reach it
 * under those names.
 */
public interface GallerySelectionListener extends PhotoSelectionListener {

    boolean onImageAdded(String optionalColor, GalleryPhoto photo);

    boolean onImageRemoved(String optionalColor, GalleryPhoto photo);

    @Override
    default boolean onPhotoSelected(String fragmentTitle, GalleryPhoto photo) {
        return onImageAdded(fragmentTitle, photo);
    }

    @Override
    default boolean onPhotoDeselected(String fragmentTitle, GalleryPhoto photo) {
        return onImageRemoved(fragmentTitle, photo);
    }

    @Override
    default boolean shouldDeselectPhoto(String fragmentTitle, GalleryPhoto photo) {
        return onImageRemoved(fragmentTitle, photo);
    }
}
