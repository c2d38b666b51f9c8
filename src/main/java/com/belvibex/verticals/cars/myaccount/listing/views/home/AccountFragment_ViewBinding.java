/*
 * Finds AccountFragment's views inside the given root view, writes them into its fields, then
 * reads a boolean and a string from resources. The constructor has to run on the UI thread after
 * the layout is inflated. unbind nulls only the view fields and may run just once.
 */
package com.belvibex.verticals.cars.myaccount.listing.views.home;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import pl.otomoto.R;

/**
 * Binds the views, the source-insights flag and the title of AccountFragment; a missing id fails
 * at bind time. unbind clears the view fields once.
 */
public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * Set while bound; null means the bindings were cleared.
   */
  private AccountFragment target;

  @UiThread
  public AccountFragment_ViewBinding(AccountFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the id is absent.
    target.activeAdsBtn = Utils.findRequiredView(source, R.id.ads_active_btn, "field 'activeAdsBtn'");
    // findRequiredViewAsType also casts the view, so a view of another class at this id fails here
    // rather than where the field is used.
    target.adsActiveCounter = Utils.findRequiredViewAsType(source, R.id.ads_counter_yours, "field 'adsActiveCounter'", TextView.class);
    target.adsDraftedCounter = Utils.findRequiredViewAsType(source, R.id.container_draft_counter_yours, "field 'adsDraftedCounter'", TextView.class);
    target.adsInactiveCounter = Utils.findRequiredViewAsType(source, R.id.ads_counter_yours_inactive, "field 'adsInactiveCounter'", TextView.class);
    target.adsModeratedCounter = Utils.findRequiredViewAsType(source, R.id.ads_counter_moderated, "field 'adsModeratedCounter'", TextView.class);
    target.adsWaitingCounter = Utils.findRequiredViewAsType(source, R.id.ads_counter_waiting, "field 'adsWaitingCounter'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'appBar'", AppBarLayout.class);
    target.callTrackingStatsBtn = Utils.findRequiredView(source, R.id.callTrackingStats, "field 'callTrackingStatsBtn'");
    target.draftAds = Utils.findRequiredView(source, R.id.draft_ads_btn, "field 'draftAds'");
    target.generalStatsBtn = Utils.findRequiredView(source, R.id.generalStats, "field 'generalStatsBtn'");
    target.inactiveAdsBtn = Utils.findRequiredView(source, R.id.ads_inactive_btn, "field 'inactiveAdsBtn'");
    target.loadButton = Utils.findRequiredView(source, R.id.btn_load, "field 'loadButton'");
    target.loadError = Utils.findRequiredView(source, R.id.load_error, "field 'loadError'");
    target.loadIndicator = Utils.findRequiredView(source, R.id.load_indicator, "field 'loadIndicator'");
    target.moderatedAdsBtn = Utils.findRequiredView(source, R.id.moderated_ads_btn, "field 'moderatedAdsBtn'");
    target.olxMenuContainer = Utils.findRequiredView(source, R.id.myolx_menu_container, "field 'olxMenuContainer'");
    target.paymentLinksContainer = Utils.findRequiredViewAsType(source, R.id.payment_links_container, "field 'paymentLinksContainer'", LinearLayout.class);
    target.postAdBtn = Utils.findRequiredView(source, R.id.ads_postad_btn, "field 'postAdBtn'");
    target.sourceInsights = Utils.findRequiredView(source, R.id.sourceInsights, "field 'sourceInsights'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.waitingAdsBtn = Utils.findRequiredView(source, R.id.ads_waiting_btn, "field 'waitingAdsBtn'");

    // Resources come from the root view's context, so the values match that context's
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    // A bool resource, so its value is whatever the matching resource set defines.
    target.sourceInsightsEnabled = res.getBoolean(R.bool.sourceInsightsEnabled);
    target.title = res.getString(R.string.fragment_title_myaccount);
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below still reaches the
    // fragment.
    AccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    // sourceInsightsEnabled and title are left as they are; only the view fields are nulled.
    target.activeAdsBtn = null;
    target.adsActiveCounter = null;
    target.adsDraftedCounter = null;
    target.adsInactiveCounter = null;
    target.adsModeratedCounter = null;
    target.adsWaitingCounter = null;
    target.appBar = null;
    target.callTrackingStatsBtn = null;
    target.draftAds = null;
    target.generalStatsBtn = null;
    target.inactiveAdsBtn = null;
    target.loadButton = null;
    target.loadError = null;
    target.loadIndicator = null;
    target.moderatedAdsBtn = null;
    target.olxMenuContainer = null;
    target.paymentLinksContainer = null;
    target.postAdBtn = null;
    target.sourceInsights = null;
    target.toolbar = null;
    target.waitingAdsBtn = null;
  }
}
