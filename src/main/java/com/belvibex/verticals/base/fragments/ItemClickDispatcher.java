/*
 * Forwards AdapterView item clicks to a static handler on one of three unrelated owner classes, so
 * one listener type serves a photo list, a single-choice dialog and search suggestions. The kind
 * code picks the owner, and the target object is cast to that type.
 */
package com.belvibex.verticals.base.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.belvibex.verticals.base.fragments.dialogs.FilterableSingleChoiceDialogFragment;
import com.belvibex.verticals.base.helpers.suggestions.CustomSearchView;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int i2 = this.kind;
        Object obj = this.target;
        // The target must match the kind or a ClassCastException is thrown: kind 0 expects
        // SelectedPhotoFragment, 1 expects FilterableSingleChoiceDialogFragment, and any other
        // value expects CustomSearchView.
        switch (i2) {
            case 0:
                SelectedPhotoFragment.onPhotoItemClick((SelectedPhotoFragment) obj, adapterView, view, i, j);
                return;
            case 1:
                FilterableSingleChoiceDialogFragment.onChoiceItemClick((FilterableSingleChoiceDialogFragment) obj, adapterView, view, i, j);
                return;
            default:
                CustomSearchView.onSuggestionItemClick((CustomSearchView) obj, adapterView, view, i, j);
                return;
        }
    }
}
