/*
 * Binds item_promoted_ads, whose LinearLayout root holds an image view and four text views for
 * currency, price, title and subtitle. inflate creates the row, optionally adds it to a parent,
 * and passes it to bind. bind fetches the five children by id and throws with the missing id's
 * resource name on the first one not found.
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

public final class ItemPromotedAdsBinding implements ViewBinding {
  /**
   * Kept as a LinearLayout, so getRoot needs no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currencyPromotedAd;

  @NonNull
  public final ImageView imagePromotedAd;

  @NonNull
  public final TextView pricePromotedAd;

  @NonNull
  public final TextView subtitlePromotedAd;

  @NonNull
  public final TextView titlePromotedAd;

  private ItemPromotedAdsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currencyPromotedAd, @NonNull ImageView imagePromotedAd,
      @NonNull TextView pricePromotedAd, @NonNull TextView subtitlePromotedAd,
      @NonNull TextView titlePromotedAd) {
    this.rootView = rootView;
    this.currencyPromotedAd = currencyPromotedAd;
    this.imagePromotedAd = imagePromotedAd;
    this.pricePromotedAd = pricePromotedAd;
    this.subtitlePromotedAd = subtitlePromotedAd;
    this.titlePromotedAd = titlePromotedAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotedAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row has no container layout parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotedAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters but is only joined through addView when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_promoted_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotedAdsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order and id tracks the current one, so a break leaves id at the
    // first missing view.
    missingId: {
      id = R.id.currency_promoted_ad;
      TextView currencyPromotedAd = ViewBindings.findChildViewById(rootView, id);
      if (currencyPromotedAd == null) {
        break missingId;
      }

      id = R.id.image_promoted_ad;
      ImageView imagePromotedAd = ViewBindings.findChildViewById(rootView, id);
      if (imagePromotedAd == null) {
        break missingId;
      }

      id = R.id.price_promoted_ad;
      TextView pricePromotedAd = ViewBindings.findChildViewById(rootView, id);
      if (pricePromotedAd == null) {
        break missingId;
      }

      id = R.id.subtitle_promoted_ad;
      TextView subtitlePromotedAd = ViewBindings.findChildViewById(rootView, id);
      if (subtitlePromotedAd == null) {
        break missingId;
      }

      id = R.id.title_promoted_ad;
      TextView titlePromotedAd = ViewBindings.findChildViewById(rootView, id);
      if (titlePromotedAd == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ItemPromotedAdsBinding((LinearLayout) rootView, currencyPromotedAd,
          imagePromotedAd, pricePromotedAd, subtitlePromotedAd, titlePromotedAd);
    }
    // Example: with only title_promoted_ad missing, the first four lookups pass, the fifth breaks,
    // and the message names title_promoted_ad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
