/*
 * Connects the fragment's view fields to views found by id in the inflated layout and reads its
 * two header heights as pixel sizes. The constructor fills every field at once, so the fragment
 * may use them only after binding, and unbind drops the view references again.
 */
package com.belvibex.verticals.cars.dealer.page.pages;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvibex.verticals.cars.dealer.page.custom.views.PhonesView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

import pl.otomoto.R;

public class OverviewFragment_ViewBinding implements Unbinder {
  private OverviewFragment target;

  @UiThread
  public OverviewFragment_ViewBinding(OverviewFragment target, View source) {
    this.target = target;

    // Each lookup names its field in the message, so a missing or wrongly typed view fails here
    // during binding with a readable error rather than later.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.mapContainer = Utils.findRequiredView(source, R.id.mapContainer, "field 'mapContainer'");
    target.website = Utils.findRequiredView(source, R.id.websiteContainer, "field 'website'");
    target.openHours = Utils.findRequiredView(source, R.id.openHoursContainer, "field 'openHours'");
    target.dealerName = Utils.findRequiredViewAsType(source, R.id.dealerName, "field 'dealerName'", TextView.class);
    target.dealerAddress = Utils.findRequiredViewAsType(source, R.id.dealerAddress, "field 'dealerAddress'", TextView.class);
    target.dealerDate = Utils.findRequiredViewAsType(source, R.id.dealerDate, "field 'dealerDate'", TextView.class);
    target.footerContainer = Utils.findRequiredView(source, R.id.footerContainer, "field 'footerContainer'");
    target.locationPin = Utils.findRequiredView(source, R.id.locationPin, "field 'locationPin'");
    target.dealerBadge = Utils.findRequiredViewAsType(source, R.id.dealerBadge, "field 'dealerBadge'", ImageView.class);
    target.sendMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'sendMessage'", TextView.class);
    target.phonesView = Utils.findRequiredViewAsType(source, R.id.phoneView, "field 'phonesView'", PhonesView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize rounds each dimension to whole pixels, giving ints that setPadding can
    // take directly.
    target.dealerPageHeaderHeight = res.getDimensionPixelSize(R.dimen.dealer_page_header_height);
    target.dealerPageHeaderHeightWithStands = res.getDimensionPixelSize(R.dimen.dealer_page_header_height_with_stands);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the member cleared first, so a second unbind throws
    // "Bindings already cleared" instead of clearing again.
    OverviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the two header height ints keep their values after unbind.
    target.scrollView = null;
    target.mapContainer = null;
    target.website = null;
    target.openHours = null;
    target.dealerName = null;
    target.dealerAddress = null;
    target.dealerDate = null;
    target.footerContainer = null;
    target.locationPin = null;
    target.dealerBadge = null;
    target.sendMessage = null;
    target.phonesView = null;
  }
}
