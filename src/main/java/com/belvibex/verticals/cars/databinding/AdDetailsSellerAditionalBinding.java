/*
 * Holds direct references to the views of the additional seller layout, whose root RelativeLayout
 * serves as both rootView and the container field. inflate always inflates the layout detached,
 * attaches it by hand if asked, and then calls bind. bind looks up six required children by id in
 * a fixed order. It either builds the instance or throws, naming the first id it could not find.
 * Nothing changes after construction.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

/**
 * As a ViewBinding it exposes the inflated root through getRoot.
 */
public final class AdDetailsSellerAditionalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, exposed under the id of the layout's root.
   */
  @NonNull
  public final RelativeLayout adDetailsSellerAdditionalContainer;

  @NonNull
  public final ImageView additionalSellerIcon;

  @NonNull
  public final TextView additionalSellerPage;

  @NonNull
  public final LinearLayout additionalSellerPageContainer;

  @NonNull
  public final TextView additionalSellerWebsite;

  @NonNull
  public final LinearLayout additionalSellerWebsiteContainer;

  @NonNull
  public final ImageView additionalSellerWebsiteIcon;

  private AdDetailsSellerAditionalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adDetailsSellerAdditionalContainer,
      @NonNull ImageView additionalSellerIcon, @NonNull TextView additionalSellerPage,
      @NonNull LinearLayout additionalSellerPageContainer,
      @NonNull TextView additionalSellerWebsite,
      @NonNull LinearLayout additionalSellerWebsiteContainer,
      @NonNull ImageView additionalSellerWebsiteIcon) {
    this.rootView = rootView;
    this.adDetailsSellerAdditionalContainer = adDetailsSellerAdditionalContainer;
    this.additionalSellerIcon = additionalSellerIcon;
    this.additionalSellerPage = additionalSellerPage;
    this.additionalSellerPageContainer = additionalSellerPageContainer;
    this.additionalSellerWebsite = additionalSellerWebsite;
    this.additionalSellerWebsiteContainer = additionalSellerWebsiteContainer;
    this.additionalSellerWebsiteIcon = additionalSellerWebsiteIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdDetailsSellerAditionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params even when attachToParent is false; when attachToParent is true,
   * parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static AdDetailsSellerAditionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the view, so the inflated root itself is
    // what gets bound below, not the parent.
    View root = inflater.inflate(R.layout.ad_details_seller_aditional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdDetailsSellerAditionalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor call. id always holds the id
    // searched last, which is the one the error path reports.
    missingId: {
      id = R.id.additional_seller_icon;
      // Lookups run in a fixed order, so when several views are missing, the error names the
      // earliest one in this sequence.
      ImageView additionalSellerIcon = ViewBindings.findChildViewById(rootView, id);
      if (additionalSellerIcon == null) {
        break missingId;
      }

      id = R.id.additional_seller_page;
      TextView additionalSellerPage = ViewBindings.findChildViewById(rootView, id);
      if (additionalSellerPage == null) {
        break missingId;
      }

      id = R.id.additional_seller_page_container;
      LinearLayout additionalSellerPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalSellerPageContainer == null) {
        break missingId;
      }

      id = R.id.additional_seller_website;
      TextView additionalSellerWebsite = ViewBindings.findChildViewById(rootView, id);
      if (additionalSellerWebsite == null) {
        break missingId;
      }

      id = R.id.additional_seller_website_container;
      LinearLayout additionalSellerWebsiteContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalSellerWebsiteContainer == null) {
        break missingId;
      }

      id = R.id.additional_seller_website_icon;
      ImageView additionalSellerWebsiteIcon = ViewBindings.findChildViewById(rootView, id);
      if (additionalSellerWebsiteIcon == null) {
        break missingId;
      }

      // The root is cast only after all six children are found. A root that is not a
      // RelativeLayout fails here with ClassCastException, not with the missing-id error.
      RelativeLayout adDetailsSellerAdditionalContainer = (RelativeLayout) rootView;

      return new AdDetailsSellerAditionalBinding((RelativeLayout) rootView,
          adDetailsSellerAdditionalContainer, additionalSellerIcon, additionalSellerPage,
          additionalSellerPageContainer, additionalSellerWebsite, additionalSellerWebsiteContainer,
          additionalSellerWebsiteIcon);
    }
    // Turns the numeric id into its full resource name for the message; for example, a missing
    // website icon is reported by its package, type and additional_seller_website_icon entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
