/*
 * Copies the four @State fields of a BaseSearchAdsFragment into a Bundle and back. save writes the
 * three booleans and the params map under keys named after the fields, and restore reads them back
 * under the same keys, so the two key lists must stay in step. Both go through one shared
 * InjectionHelper whose bundler map nothing here fills, so only its boolean and Serializable
 * handling is used.
 */
package com.belvibex.verticals.base.fragments;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class BaseSearchAdsFragment$$StateSaver<T extends BaseSearchAdsFragment> extends Injector.Object<T> {

    private final static HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();

    private final static InjectionHelper HELPER =
            new InjectionHelper("com.belvibex.verticals.base.fragments.BaseSearchAdsFragment$$StateSaver", BUNDLERS);

    @Override
    public void save(T target, Bundle state) {
        HELPER.putBoolean(state, "fieldsAttached", target.fieldsAttached);
        HELPER.putBoolean(state, "fieldsExpanded", target.fieldsExpanded);
        HELPER.putBoolean(state, "launchLastSearch", target.launchLastSearch);
        HELPER.putSerializable(state, "params", target.params);
    }

    @Override
    public void restore(T target, Bundle state) {
        target.fieldsAttached = HELPER.getBoolean(state, "fieldsAttached");
        target.fieldsExpanded = HELPER.getBoolean(state, "fieldsExpanded");
        target.launchLastSearch = HELPER.getBoolean(state, "launchLastSearch");
        target.params = (HashMap) HELPER.getSerializable(state, "params");
    }
}
