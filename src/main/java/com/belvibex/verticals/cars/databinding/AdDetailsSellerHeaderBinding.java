/*
 * Binds the seller card header layout to three typed views: the badge and logo images and the name
 * text. The single-argument inflate passes no parent, while the three-argument one may attach the
 * root. Both return through bind, which checks the ids in order and throws at the first one
 * missing.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belvibex.verticals.cars.R;

/**
 * View binding for ad_details_seller_header. The seller card's header: logo, name and package badge.
 */
public final class AdDetailsSellerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sellerCardBadge;

  @NonNull
  public final ImageView sellerCardLogo;

  @NonNull
  public final TextView sellerCardName;

  private AdDetailsSellerHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView sellerCardBadge, @NonNull ImageView sellerCardLogo, @NonNull TextView sellerCardName) {
    this.rootView = rootView;
    this.sellerCardBadge = sellerCardBadge;
    this.sellerCardLogo = sellerCardLogo;
    this.sellerCardName = sellerCardName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdDetailsSellerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdDetailsSellerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the addView below decides whether the root is
    // attached.
    View root = inflater.inflate(R.layout.ad_details_seller_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdDetailsSellerHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the error message: with both badge and logo missing, the message names
      // seller_card_badge because it is tried first.
      id = R.id.seller_card_badge;
      ImageView sellerCardBadge = ViewBindings.findChildViewById(rootView, id);
      if (sellerCardBadge == null) {
        break missingId;
      }

      id = R.id.seller_card_logo;
      ImageView sellerCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (sellerCardLogo == null) {
        break missingId;
      }

      id = R.id.seller_card_name;
      TextView sellerCardName = ViewBindings.findChildViewById(rootView, id);
      if (sellerCardName == null) {
        break missingId;
      }

      // All three views are non-null here, matching the @NonNull fields. The root must be a
      // LinearLayout or the cast fails.
      return new AdDetailsSellerHeaderBinding((LinearLayout) rootView, sellerCardBadge, sellerCardLogo, sellerCardName);
    }
    // Runs after any break; the id's resource name makes the exception point at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
