package com.belvibex.verticals.base.interfaces;

import com.belvibex.verticals.base.data.GalleryPhoto;

/**
 * The host of the gallery fragments. Each call names the gallery (its title) and the photo; the
 * answer says whether the selection may change.
 */
public interface PhotoSelectionListener {

    boolean onPhotoSelected(String fragmentTitle, GalleryPhoto photo);

    boolean onPhotoDeselected(String fragmentTitle, GalleryPhoto photo);

    boolean shouldDeselectPhoto(String fragmentTitle, GalleryPhoto photo);
}
