/*
 * ButterKnife-style binder that fills DealerPageActivity's view fields from a source view and its
 * resources. The constructor looks up each required view by id and cast type, then reads two
 * header heights and the tabs background from resources. unbind clears only the view fields and
 * then refuses to run a second time.
 */
package com.belvibex.verticals.cars.dealer.page;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvibex.verticals.cars.dealer.page.custom.views.SwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

import pl.otomoto.R;

public class DealerPageActivity_ViewBinding implements Unbinder {
    private DealerPageActivity target;

    public DealerPageActivity_ViewBinding(DealerPageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, and the quoted field name goes into that error message.
        target.dealerLogo = Utils.findRequiredViewAsType(source, R.id.dealer_logo, "field 'dealerLogo'", ImageView.class);
        target.dealerName = Utils.findRequiredViewAsType(source, R.id.dealer_name, "field 'dealerName'", TextView.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", SwipeableViewPager.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.cars_toolbar_overlay, "field 'toolbar'", Toolbar.class);
        target.headerBack = Utils.findRequiredView(source, R.id.header, "field 'headerBack'");
        target.headerContainer = Utils.findRequiredView(source, R.id.headerContainer, "field 'headerContainer'");
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.standsSpinner = Utils.findRequiredViewAsType(source, R.id.stands, "field 'standsSpinner'", AppCompatSpinner.class);
        target.standsContainer = Utils.findRequiredViewAsType(source, R.id.standsContainer, "field 'standsContainer'", ViewGroup.class);

        // Resources are resolved through the source view's context, so the values follow that
        // context's configuration.
        Context context = source.getContext();
        Resources resources = context.getResources();
        // Both heights are stored in pixels, one for the header without the stands row and one
        // with it.
        target.headerHeightWithoutStands = resources.getDimensionPixelSize(R.dimen.dealer_page_header_height);
        target.headerHeightWithStands = resources.getDimensionPixelSize(R.dimen.dealer_page_header_height_with_stands);
        target.tabsBackground = ContextCompat.getDrawable(context, R.drawable.dealer_page_tabs_background);
    }

    @Override
    public void unbind() {
        DealerPageActivity target = this.target;
        // target is set to null on the first call, so a repeated unbind is caught here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only view references are cleared. The dimension ints and the tabs drawable remain on the
        // activity.
        target.dealerLogo = null;
        target.dealerName = null;
        target.tabs = null;
        target.pager = null;
        target.toolbar = null;
        target.headerBack = null;
        target.headerContainer = null;
        target.root = null;
        target.standsSpinner = null;
        target.standsContainer = null;
    }
}
