/*
 * Saves and restores LoadDataFragment's one @State field, isInitialDataLoaded, as a boolean in a
 * Bundle through InjectionHelper. save and restore must use the same key string, or the flag comes
 * back unset after recreation.
 */
package com.belvibex.verticals.base.fragments;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class LoadDataFragment$$StateSaver<T extends LoadDataFragment> extends Injector.Object<T> {

    /**
     * Left empty, so the helper is given no custom Bundler for the boolean.
     */
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();

    private static final InjectionHelper HELPER = new InjectionHelper("com.belvibex.verticals.base.fragments.LoadDataFragment$$StateSaver", BUNDLERS);

    @Override
    public void save(T target, Bundle state) {
        HELPER.putBoolean(state, "isInitialDataLoaded", target.isInitialDataLoaded);
    }

    @Override
    public void restore(T target, Bundle state) {
        target.isInitialDataLoaded = HELPER.getBoolean(state, "isInitialDataLoaded");
    }
}
