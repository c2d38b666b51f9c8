/*
 * Binds two colour resources into an AdSuggestedPriceV2 view. The info icon colour and the tooltip
 * colour are resolved once from the context when the binding is constructed. unbind has nothing to
 * release because no views or listeners are kept.
 */
package com.belvibex.verticals.cars.myaccount.listing.views.custom;

import android.content.Context;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.belvibex.verticals.cars.R;

public final class AdSuggestedPriceV2_ViewBinding implements Unbinder {
  @UiThread
  public AdSuggestedPriceV2_ViewBinding(AdSuggestedPriceV2 target) {
    this(target, target.getContext());
  }

  @Deprecated
  @UiThread
  public AdSuggestedPriceV2_ViewBinding(AdSuggestedPriceV2 target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public AdSuggestedPriceV2_ViewBinding(AdSuggestedPriceV2 target, Context context) {
    target.infoIconColor = ContextCompat.getColor(context, R.color.grey_400);
    target.colorTooltip = ContextCompat.getColor(context, R.color.grey_325);
  }

  @Override
  public void unbind() {
  }
}
