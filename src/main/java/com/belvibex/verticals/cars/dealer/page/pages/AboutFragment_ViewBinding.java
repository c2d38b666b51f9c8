/*
 * Binds AboutFragment's description and header TextViews and reads its two header heights as pixel
 * sizes from the inflated view. A missing or mistyped view id fails at construction. unbind clears
 * only the view fields, so the dimensions stay set.
 */
package com.belvibex.verticals.cars.dealer.page.pages;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.otomoto.R;

public class AboutFragment_ViewBinding implements Unbinder {
    private AboutFragment target;

    public AboutFragment_ViewBinding(AboutFragment target, View source) {
        this.target = target;

        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.header, "field 'name'", TextView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        target.dealerPageHeaderHeight = res.getDimensionPixelSize(R.dimen.dealer_page_header_height);
        target.dealerPageHeaderHeightWithStands = res.getDimensionPixelSize(R.dimen.dealer_page_header_height_with_stands);
    }

    @Override
    public void unbind() {
        AboutFragment target = this.target;
        // Target is cleared first, so a second unbind throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.description = null;
        target.name = null;

    }
}
