/*
 * Copies four list fields of ParamFieldsController into and out of a Bundle, under keys equal to
 * the field names. save and restore must use the same keys. The field values list goes through
 * Serializable handling, while the three string lists use the string-list methods.
 */
package com.belvibex.verticals.base.data;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.ArrayList;
import java.util.HashMap;

public class ParamFieldsController$$StateSaver<T extends com.belvibex.verticals.base.data.ParamFieldsController>
        extends Injector.Object<T> {
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final InjectionHelper HELPER =
            new InjectionHelper(ParamFieldsController$$StateSaver.class.getName(), BUNDLERS);

    @Override public void restore(final T target, final Bundle state) {
        // The fields are package-private, so this class in the same package can assign them
        // directly.
        target.searchFieldsKeys = HELPER.getStringArrayList(state, "searchFieldsKeys");
        // The cast is unchecked and relies on save having stored a list of ParameterField under
        // this key.
        target.searchFieldsValues =
                (ArrayList<com.belvibex.verticals.base.data.fields.ParameterField>) HELPER
                        .getSerializable(state, "searchFieldsValues");
        target.searchLabelsKeys = HELPER.getStringArrayList(state, "searchLabelsKeys");
        target.searchLabelsValues = HELPER.getStringArrayList(state, "searchLabelsValues");
    }

    @Override public void save(final T target, final Bundle state) {
        HELPER.putStringArrayList(state, "searchFieldsKeys", target.searchFieldsKeys);
        HELPER.putSerializable(state, "searchFieldsValues", target.searchFieldsValues);
        HELPER.putStringArrayList(state, "searchLabelsKeys", target.searchLabelsKeys);
        HELPER.putStringArrayList(state, "searchLabelsValues", target.searchLabelsValues);
    }
}
