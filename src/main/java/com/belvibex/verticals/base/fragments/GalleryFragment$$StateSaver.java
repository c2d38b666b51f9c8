/*
 * Copies the fragment's selected-photo set, selection limit and selected count into a Bundle and
 * reads them back through the state library's InjectionHelper. save and restore use the same three
 * key strings, so renaming a key on one side only leaves that field unset on restore. restore
 * casts the stored Serializable back to a HashSet of GalleryPhoto.
 */
package com.belvibex.verticals.base.fragments;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;
import java.util.HashSet;

public class GalleryFragment$$StateSaver<T extends GalleryFragment> extends Injector.Object<T> {

    /**
     * Left empty, so the helper is given no custom Bundlers for these fields.
     */
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();

    private static final InjectionHelper HELPER = new InjectionHelper("com.belvibex.verticals.base.fragments.GalleryFragment$$StateSaver", BUNDLERS);

    @Override
    public void save(T target, Bundle state) {
        HELPER.putSerializable(state, "currentPhotos", target.currentPhotos);
        HELPER.putInt(state, "maxPhotosCount", target.maxPhotosCount);
        HELPER.putInt(state, "numberOfPhoto", target.numberOfPhoto);
    }

    @Override
    public void restore(T target, Bundle state) {
        target.currentPhotos = (HashSet<com.belvibex.verticals.base.data.GalleryPhoto>) HELPER.getSerializable(state, "currentPhotos");
        target.maxPhotosCount = HELPER.getInt(state, "maxPhotosCount");
        target.numberOfPhoto = HELPER.getInt(state, "numberOfPhoto");
    }
}
