/*
 * ButterKnife binding for OverviewFragment. Every view lookup is optional, through
 * findOptionalViewAsType or plain findViewById, so a layout missing an id leaves that field null
 * instead of failing. Two header heights are read from dimension resources. unbind nulls each view
 * field and throws if called a second time.
 */
package com.belvibex.verticals.cars.dealer.pages;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.cars.dealer.custom.views.PhonesView;

public final class OverviewFragment_ViewBinding implements Unbinder {
  private OverviewFragment target;

  @UiThread
  public OverviewFragment_ViewBinding(OverviewFragment target, View source) {
    this.target = target;

    target.scrollView = Utils.findOptionalViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Plain findViewById also returns null for an absent id, matching the optional typed lookups
    // around it.
    target.mapContainer = source.findViewById(R.id.mapContainer);
    target.website = source.findViewById(R.id.websiteContainer);
    target.openHours = source.findViewById(R.id.openHoursContainer);
    target.dealerName = Utils.findOptionalViewAsType(source, R.id.dealerName, "field 'dealerName'", TextView.class);
    target.dealerAddressLinearLayout = Utils.findOptionalViewAsType(source, R.id.dealerAddressLinearLayout, "field 'dealerAddressLinearLayout'", LinearLayout.class);
    target.dealerDate = Utils.findOptionalViewAsType(source, R.id.dealerDate, "field 'dealerDate'", TextView.class);
    target.footerContainer = source.findViewById(R.id.footerContainer);
    target.dealerBadge = Utils.findOptionalViewAsType(source, R.id.dealerBadge, "field 'dealerBadge'", ImageView.class);
    target.sendMessage = Utils.findOptionalViewAsType(source, R.id.message, "field 'sendMessage'", TextView.class);
    target.phonesView = Utils.findOptionalViewAsType(source, R.id.phoneView, "field 'phonesView'", PhonesView.class);
    final Resources res = source.getContext().getResources();
    // Header heights are pixel sizes read once. unbind does not reset them, since they hold no
    // view references.
    target.dealerPageHeaderHeight = res.getDimensionPixelSize(R.dimen.dealer_page_header_height);
    target.dealerPageHeaderHeightWithStands = res.getDimensionPixelSize(R.dimen.dealer_page_header_height_with_stands);
  }

  @Override
  public void unbind() {
    OverviewFragment target = this.target;
    // The null target marks bindings already cleared, so a repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.mapContainer = null;
    target.website = null;
    target.openHours = null;
    target.dealerName = null;
    target.dealerAddressLinearLayout = null;
    target.dealerDate = null;
    target.footerContainer = null;
    target.dealerBadge = null;
    target.sendMessage = null;
    target.phonesView = null;
  }
}
