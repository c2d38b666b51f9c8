/*
 * ButterKnife binding for OffersFragment. The constructor looks up the filter FAB, the filter
 * views and an optional FAB container in the inflated layout, and wires the FAB's debounced click
 * to openFilterDialog. It also reads one color and five dimension sizes into the fragment. unbind
 * clears the view references and the click listener.
 */
package com.belvibex.verticals.cars.dealer.pages;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvibex.verticals.cars.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class OffersFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private OffersFragment target;

  /**
   * Keeps the FAB so unbind can remove its click listener after target's fields are cleared.
   */
  private View view7f0a03f0;

  @UiThread
  public OffersFragment_ViewBinding(final OffersFragment target, View source) {
    this.target = target;

    target.fabContainer = Utils.findOptionalViewAsType(source, R.id.fabContainer, "field 'fabContainer'", ViewGroup.class);
    View view;
    // The FAB is required and findRequiredView throws if the layout lacks it. The other lookups
    // return null when an id is absent.
    view = Utils.findRequiredView(source, R.id.fab, "method 'openFilterDialog'");
    target.filterFab = Utils.castView(view, R.id.fab, "field 'filterFab'", FloatingActionButton.class);
    view7f0a03f0 = view;
    // The debouncing listener ignores further clicks until the main thread processes its next
    // message, so a double tap opens the filter dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFilterDialog();
      }
    });
    target.filterView = Utils.findOptionalViewAsType(source, R.id.dealer_page_filter_view, "field 'filterView'", ViewGroup.class);
    target.filterName = Utils.findOptionalViewAsType(source, R.id.filterName, "field 'filterName'", TextView.class);
    target.filterIcon = Utils.findOptionalViewAsType(source, R.id.filterIcon, "field 'filterIcon'", ImageButton.class);
    final Context context = source.getContext();
    final Resources res = context.getResources();
    // Color and pixel sizes are plain ints, resolved once against the source view's context.
    // unbind leaves them set.
    target.filterClearIconColor = ContextCompat.getColor(context, R.color.grey_400);
    target.paddingTopWithoutStands = res.getDimensionPixelSize(R.dimen.dealer_page_list_padding_top);
    target.paddingTopWithStands = res.getDimensionPixelSize(R.dimen.dealer_page_list_padding_top_with_stands);
    target.filterHeight = res.getDimensionPixelSize(R.dimen.dealer_page_filter_height);
    target.filterPaddingTopWithStands = res.getDimensionPixelSize(R.dimen.dealer_page_filter_view_padding_top_with_stands);
    target.filterPaddingTopWithoutStands = res.getDimensionPixelSize(R.dimen.dealer_page_filter_view_padding_top);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffersFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabContainer = null;
    target.filterFab = null;
    target.filterView = null;
    target.filterName = null;
    target.filterIcon = null;

    view7f0a03f0.setOnClickListener(null);
    view7f0a03f0 = null;
  }
}
