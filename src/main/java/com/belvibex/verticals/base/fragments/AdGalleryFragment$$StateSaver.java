/*
 * Saves and restores AdGalleryFragment's currentPosition in a Bundle under the key
 * "currentPosition". StateSaver.saveInstanceState and restoreInstanceState in the fragment reach
 * this class.
 */
package com.belvibex.verticals.base.fragments;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class AdGalleryFragment$$StateSaver<T extends AdGalleryFragment> extends Injector.Object<T> {
    /**
     * Nothing is added here, because the only saved field is a plain int that needs no custom
     * bundler.
     */
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final InjectionHelper HELPER = new InjectionHelper("com.belvibex.verticals.base.fragments.AdGalleryFragment$$StateSaver", BUNDLERS);

    @Override // com.evernote.android.state.Injector.Object
    public void save(T target, Bundle state) {
        HELPER.putInt(state, "currentPosition", target.currentPosition);
    }

    @Override // com.evernote.android.state.Injector.Object
    public void restore(T target, Bundle state) {
        target.currentPosition = HELPER.getInt(state, "currentPosition");
    }
}
