/*
 * Binds AdPriceView's two text fields by id to views in the given hierarchy, failing if either is
 * missing or of the wrong type, and clears them again on unbind.
 */
package com.common.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvibex.verticals.base.widgets.BetterTextView;

import pl.otomoto.R;

public final class AdPriceView_ViewBinding implements Unbinder {

    private AdPriceView target;

    public AdPriceView_ViewBinding(AdPriceView target, View view) {
        this.target = target;

        target.price = Utils.findRequiredViewAsType(view, R.id.price, "field 'price'", BetterTextView.class);
        target.priceCurrency = Utils.findRequiredViewAsType(view, R.id.priceCurrency, "field 'priceCurrency'", BetterTextView.class);
    }

    @Override
    public void unbind() {
        AdPriceView target = this.target;
        // A second unbind throws, because target is nulled after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.price = null;
        target.priceCurrency = null;
    }
}
