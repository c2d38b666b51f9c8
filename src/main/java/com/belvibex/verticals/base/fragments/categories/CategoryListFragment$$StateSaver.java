/*
 * Saves and restores the fragment's categoryItems as a parcelable array list under the key
 * "categoryItems"; StateSaver calls save from onSaveInstanceState and restore from onCreate.
 */
package com.belvibex.verticals.base.fragments.categories;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class CategoryListFragment$$StateSaver<T extends com.belvibex.verticals.base.fragments.categories.CategoryListFragment> extends Injector.Object<T> {

    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final InjectionHelper HELPER = new InjectionHelper(
            CategoryListFragment$$StateSaver.class.getName(), BUNDLERS);

    @Override
    @SuppressWarnings("unchecked")
    public void save(T target, Bundle state) {
        HELPER.putParcelableArrayList(state, "categoryItems", target.categoryItems);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void restore(T target, Bundle state) {
        // Restoring overwrites whatever the arguments put into categoryItems, so the saved list
        // takes precedence.
        target.categoryItems = HELPER.getParcelableArrayList(state, "categoryItems");
    }

}
