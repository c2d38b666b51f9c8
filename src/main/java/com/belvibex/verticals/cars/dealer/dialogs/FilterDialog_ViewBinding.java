/*
 * Binds FilterDialog's two spinners, its search field and its accent color from the inflated view,
 * and clears the view fields again on unbind. FilterDialog creates it through ButterKnife.bind in
 * onCreateDialog and calls unbind in onDestroyView.
 */
package com.belvibex.verticals.cars.dealer.dialogs;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.otomoto.R;

public final class FilterDialog_ViewBinding implements Unbinder {
    private FilterDialog target;

    public FilterDialog_ViewBinding(FilterDialog target, View source) {
        this.target = target;

        // Each lookup throws when its view id is missing from the layout or the view has another
        // type.
        target.sortSpinner = Utils.findRequiredViewAsType(source, R.id.sort, "field 'sortSpinner'", AppCompatSpinner.class);
        target.filterSpinner = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filterSpinner'", AppCompatSpinner.class);
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchEditText'", EditText.class);
        target.colorAccent = ContextCompat.getColor(source.getContext(), R.color.color_accent);
    }

    @Override
    public void unbind() {
        FilterDialog target = this.target;
        // A second unbind throws, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // colorAccent is an int and is left as it is.
        target.sortSpinner = null;
        target.filterSpinner = null;
        target.searchEditText = null;
    }
}
