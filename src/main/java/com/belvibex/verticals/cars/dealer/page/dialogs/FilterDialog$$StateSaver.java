/*
 * Saves and restores five @State fields of FilterDialog in a Bundle, each under its field name,
 * through an InjectionHelper. save and restore use the same five keys, so what one writes the
 * other reads. The categories travel as a Serializable, the filter and sort options as
 * Parcelables, and the id and search text as Strings.
 */
package com.belvibex.verticals.cars.dealer.page.dialogs;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.ArrayList;
import java.util.HashMap;

public class FilterDialog$$StateSaver<T extends com.belvibex.verticals.cars.dealer.page.dialogs.FilterDialog> extends Injector.Object<T> {

    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();

    private static final InjectionHelper HELPER = new InjectionHelper(
            "com.belvibex.verticals.cars.dealer.page.dialogs.FilterDialog$$StateSaver",
            FilterDialog$$StateSaver.BUNDLERS);

    /**
     * Values are written as they are, so null fields are stored as null.
     */
    @Override
    public void save(T target, Bundle state) {
        HELPER.putSerializable(state, "activeCategories", target.activeCategories);

        HELPER.putString(state, "categoryId", target.categoryId);

        HELPER.putParcelable(state, "selectedFilterOption", target.selectedFilterOption);

        HELPER.putString(state, "selectedSearchOption", target.selectedSearchOption);

        HELPER.putParcelable(state, "selectedSortOption", target.selectedSortOption);
    }

    /**
     * Every field is assigned from the bundle, replacing whatever the target held before.
     */
    @Override
    public void restore(T target, Bundle state) {
        // Raw ArrayList cast, so the element type is not checked here.
        target.activeCategories = (ArrayList) HELPER.getSerializable(state, "activeCategories");

        target.categoryId = HELPER.getString(state, "categoryId");

        target.selectedFilterOption = HELPER.getParcelable(state, "selectedFilterOption");

        target.selectedSearchOption = HELPER.getString(state, "selectedSearchOption");

        target.selectedSortOption = HELPER.getParcelable(state, "selectedSortOption");
    }

}
