package com.belvibex.verticals.base.interfaces;

import com.belvibex.verticals.base.data.GalleryPhoto;

/**
 * A view of the picked photos that the other side of the gallery keeps in step.
 */
public interface GalleryCallbacks {

    void addItem(GalleryPhoto photo);

    void removeItem(GalleryPhoto photo);
}
