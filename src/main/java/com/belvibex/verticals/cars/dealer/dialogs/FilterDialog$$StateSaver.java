package com.belvibex.verticals.cars.dealer.dialogs;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

/**
 * This code is generated. DO NOT MODIFY!
 */
@SuppressWarnings("unchecked")
public class FilterDialog$$StateSaver<T extends FilterDialog> extends Injector.Object<T> {

    /**
     * No bundler is ever added to this map, so HELPER uses the plain Bundle accessor for every
     * field.
     */
    private static final java.util.HashMap<String, Bundler<?>> BUNDLERS = new java.util.HashMap<>();
    private static final InjectionHelper HELPER = new InjectionHelper("com.belvibex.verticals.cars.dealer.dialogs.FilterDialog$$StateSaver", BUNDLERS);


    /**
     * Restore instance state of {@link FilterDialog} by reading it from the given {@link Bundle}.
     * 
     * @param target the target to inject. Its instance state will be overwritten.
     * @param source the source with previous saved state.
     */
    @Override
    public void restore(T target, Bundle source) {
        // Each key must match the one written in save; a key renamed on one side only makes
        // restore read back null.
        target.activeCategories = (java.util.ArrayList) HELPER.getSerializable(source, "activeCategories");
        target.categoryId = (java.lang.String) HELPER.getString(source, "categoryId");
        target.selectedFilterOption = (com.belvibex.verticals.cars.dealer.dialogs.FilterDialog.FilterOption) HELPER.getParcelable(source, "selectedFilterOption");
        target.selectedSearchOption = (java.lang.String) HELPER.getString(source, "selectedSearchOption");
        target.selectedSortOption = (com.belvibex.verticals.cars.dealer.dialogs.FilterDialog.SortOption) HELPER.getParcelable(source, "selectedSortOption");
    }

    /**
     * Save instance state of {@link FilterDialog} by putting it into the given {@link Bundle}.
     * 
     * @param target the target with the instance state.
     * @param dest the destination to save to.
     */
    @Override
    public void save(T target, Bundle dest) {
        // Fields use independent keys, so their order does not matter, but the keys must stay in
        // step with restore.
        HELPER.putSerializable(dest, "activeCategories", target.activeCategories);
        HELPER.putString(dest, "categoryId", target.categoryId);
        HELPER.putParcelable(dest, "selectedFilterOption", target.selectedFilterOption);
        HELPER.putString(dest, "selectedSearchOption", target.selectedSearchOption);
        HELPER.putParcelable(dest, "selectedSortOption", target.selectedSortOption);
    }
}
