/*
 * Copies SearchFragment's state-annotated fields into a Bundle and reads them back, each under a
 * key equal to the field's name. save writes three booleans, two ints, the params map as a
 * Serializable and the promoted ads as a parcelable list. restore reads the same seven keys and
 * assigns them straight back to the target. Because the target's fields are read and written
 * directly, they cannot be private in the fragment, and a key renamed on one side only would no
 * longer match.
 */
package com.belvibex.verticals.cars.search.view.fragments;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;
import com.belvibex.verticals.base.data.fields.ParameterField;

import java.util.HashMap;

public class SearchFragment$$StateSaver<T extends com.belvibex.verticals.cars.search.view.fragments.SearchFragment> extends Injector.Object<T> {
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

    /**
     * The helper is built with this class's name and the shared BUNDLERS map, which no code here
     * ever fills.
     */
    private static final InjectionHelper HELPER = new InjectionHelper("com.belvibex.verticals.cars.search.view.fragments.SearchFragment$$StateSaver", BUNDLERS);

    @Override
    public void save(T target, Bundle state) {
        HELPER.putBoolean(state, "fieldsAttached", target.fieldsAttached);
        HELPER.putBoolean(state, "fieldsExpanded", target.fieldsExpanded);
        HELPER.putSerializable(state, "params", target.params);
        HELPER.putParcelableArrayList(state, "promotedAds", target.promotedAds);
        HELPER.putInt(state, "selectedCategoryTabPosition", target.selectedCategoryTabPosition);
        HELPER.putInt(state, "selectedLastSearchPosition", target.selectedLastSearchPosition);
        HELPER.putBoolean(state, "singleCategoryTabLayout", target.singleCategoryTabLayout);
    }

    @Override
    public void restore(T target, Bundle state) {
        target.fieldsAttached = HELPER.getBoolean(state, "fieldsAttached");
        target.fieldsExpanded = HELPER.getBoolean(state, "fieldsExpanded");
        // The cast is unchecked: whatever Serializable sits under "params" is taken to be the
        // HashMap of ParameterField that save wrote.
        target.params = (HashMap<String, ParameterField>) HELPER.getSerializable(state, "params");
        target.promotedAds = HELPER.getParcelableArrayList(state, "promotedAds");
        target.selectedCategoryTabPosition = HELPER.getInt(state, "selectedCategoryTabPosition");
        target.selectedLastSearchPosition = HELPER.getInt(state, "selectedLastSearchPosition");
        target.singleCategoryTabLayout = HELPER.getBoolean(state, "singleCategoryTabLayout");
    }
}
