/*
 * Binds OffersFragment's FAB container, filter button, list, filter bar views and
 * EndlessScrollView from the inflated view. It reads one color and five pixel dimensions into the
 * fragment's fields and routes filter button clicks to openFilterDialog. unbind nulls the view
 * fields and detaches the click listener, but leaves the color and dimensions set. A missing or
 * mistyped view id fails at construction, and a second unbind throws because target is cleared
 * first.
 */
package com.belvibex.verticals.cars.dealer.page.pages;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvibex.verticals.cars.dealer.page.custom.views.EndlessScrollView;
import com.belvibex.verticals.cars.dealer.page.custom.views.StateRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.otomoto.R;

public class OffersFragment_ViewBinding implements Unbinder {
    private OffersFragment target;

    /**
     * Holds the button separately so unbind can still remove its listener after target.filterFab
     * has been nulled.
     */
    private View filterFabView;

    /**
     * target is final so the anonymous click listener below can capture it.
     */
    public OffersFragment_ViewBinding(final OffersFragment target, View source) {
        this.target = target;

        target.fabContainer = Utils.findRequiredViewAsType(source, R.id.fabContainer, "field 'fabContainer'", ViewGroup.class);
        View filterFab;
        // The view is found untyped and then cast, so the same reference serves both the typed
        // field and the click listener.
        filterFab = Utils.findRequiredView(source, R.id.fab, "field 'filterFab' and method 'openFilterDialog'");
        target.filterFab = Utils.castView(filterFab, R.id.fab, "field 'filterFab'", FloatingActionButton.class);
        filterFabView = filterFab;
        // The debouncing listener ignores further clicks until its posted reset runs, so a fast
        // double tap calls openFilterDialog once.
        filterFab.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openFilterDialog();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", StateRecyclerView.class);
        target.filterView = Utils.findRequiredViewAsType(source, R.id.dealer_page_filter_view, "field 'filterView'", ViewGroup.class);
        target.filterName = Utils.findRequiredViewAsType(source, R.id.filterName, "field 'filterName'", TextView.class);
        target.filterIcon = Utils.findRequiredViewAsType(source, R.id.filterIcon, "field 'filterIcon'", ImageButton.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", EndlessScrollView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // ContextCompat resolves the color the same way on old and new API levels.
        target.filterClearIconColor = ContextCompat.getColor(context, R.color.grey_400);
        target.paddingTopWithoutStands = res.getDimensionPixelSize(R.dimen.dealer_page_list_padding_top);
        target.paddingTopWithStands = res.getDimensionPixelSize(R.dimen.dealer_page_list_padding_top_with_stands);
        target.filterHeight = res.getDimensionPixelSize(R.dimen.dealer_page_filter_height);
        target.filterPaddingTopWithStands = res.getDimensionPixelSize(R.dimen.dealer_page_filter_view_padding_top_with_stands);
        target.filterPaddingTopWithoutStands = res.getDimensionPixelSize(R.dimen.dealer_page_filter_view_padding_top);
    }

    @Override
    public void unbind() {
        OffersFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fabContainer = null;
        target.filterFab = null;
        target.recyclerView = null;
        target.filterView = null;
        target.filterName = null;
        target.filterIcon = null;
        target.scrollView = null;


        // Dropping the listener ends the button's reference to the fragment through the captured
        // target.
        filterFabView.setOnClickListener(null);
        filterFabView = null;

    }
}
