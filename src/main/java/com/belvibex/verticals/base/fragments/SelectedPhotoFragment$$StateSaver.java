/*
 * Copies the `currentPhotos` field of a `SelectedPhotoFragment` (or a subclass, via `T`) into a
 * `Bundle` and back under the key "currentPhotos", through the android-state library's
 * `InjectionHelper`, which is built once per class with an empty bundler map.
 */
package com.belvibex.verticals.base.fragments;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class SelectedPhotoFragment$$StateSaver<T extends SelectedPhotoFragment> extends Injector.Object<T>
{
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
    private static final InjectionHelper HELPER = new InjectionHelper(SelectedPhotoFragment$$StateSaver.class.getName(), BUNDLERS);
    
    @Override
    public void save(T target, Bundle state)
    {
        // Writes the list under "currentPhotos", the same string the fragment uses for
        // `INTENT_CURRENT_PHOTOS_KEY` in its arguments.
        HELPER.putParcelableArrayList(state, "currentPhotos", target.currentPhotos);
    }
    
    @Override
    public void restore(T target, Bundle state)
    {
        // Replaces the target's list with the one read back from the bundle under the same key
        // that `save` wrote.
        target.currentPhotos = HELPER.getParcelableArrayList(state, "currentPhotos");
    }
}
