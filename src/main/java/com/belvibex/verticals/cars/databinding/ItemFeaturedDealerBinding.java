/*
 * Binds item_featured_dealer, a card whose CardView root holds two image views and four text
 * views. inflate creates the card, optionally adds it to a parent, and hands it to bind, which
 * looks up the six children by id in a fixed order. The first child not found stops the search and
 * turns into a NullPointerException naming that id, so a binding is built only when all six views
 * exist.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

public final class ItemFeaturedDealerBinding implements ViewBinding {
  /**
   * Kept with its exact type, so getRoot returns a CardView without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imageViewFavorite;

  @NonNull
  public final AppCompatImageView imageViewFeaturedDealerCar;

  @NonNull
  public final AppCompatTextView textViewCarDetailsFirst;

  @NonNull
  public final AppCompatTextView textViewCarDetailsSecond;

  @NonNull
  public final AppCompatTextView textViewCarDetailsTitle;

  @NonNull
  public final AppCompatTextView textViewFeaturedDealerCarPrice;

  /**
   * Only bind calls this, after each child lookup has succeeded, so no child argument is null.
   */
  private ItemFeaturedDealerBinding(@NonNull CardView rootView, @NonNull AppCompatImageView imageViewFavorite, @NonNull AppCompatImageView imageViewFeaturedDealerCar, @NonNull AppCompatTextView textViewCarDetailsFirst, @NonNull AppCompatTextView textViewCarDetailsSecond, @NonNull AppCompatTextView textViewCarDetailsTitle, @NonNull AppCompatTextView textViewFeaturedDealerCarPrice) {
    this.rootView = rootView;
    this.imageViewFavorite = imageViewFavorite;
    this.imageViewFeaturedDealerCar = imageViewFeaturedDealerCar;
    this.textViewCarDetailsFirst = textViewCarDetailsFirst;
    this.textViewCarDetailsSecond = textViewCarDetailsSecond;
    this.textViewCarDetailsTitle = textViewCarDetailsTitle;
    this.textViewFeaturedDealerCarPrice = textViewFeaturedDealerCarPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturedDealerBinding inflate(@NonNull LayoutInflater inflater) {
    // Unattached and without parent layout parameters; suits a caller that adds the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturedDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, so parent only supplies layout
    // parameters and is joined by addView afterwards; a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.item_featured_dealer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedDealerBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so on a break it still holds the id that failed, which the
    // message below reports.
    int id;
    missingId: {
      id = R.id.image_view_favorite;
      // findChildViewById searches the root's descendants, so the views may sit at any depth
      // inside the card.
      AppCompatImageView imageViewFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFavorite == null) {
        break missingId;
      }

      id = R.id.image_view_featured_dealer_car;
      AppCompatImageView imageViewFeaturedDealerCar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFeaturedDealerCar == null) {
        break missingId;
      }

      id = R.id.text_view_car_details_first;
      AppCompatTextView textViewCarDetailsFirst = ViewBindings.findChildViewById(rootView, id);
      if (textViewCarDetailsFirst == null) {
        break missingId;
      }

      id = R.id.text_view_car_details_second;
      AppCompatTextView textViewCarDetailsSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewCarDetailsSecond == null) {
        break missingId;
      }

      id = R.id.text_view_car_details_title;
      AppCompatTextView textViewCarDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCarDetailsTitle == null) {
        break missingId;
      }

      id = R.id.text_view_featured_dealer_car_price;
      AppCompatTextView textViewFeaturedDealerCarPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewFeaturedDealerCarPrice == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a CardView; any other view type throws
      // ClassCastException.
      return new ItemFeaturedDealerBinding((CardView) rootView, imageViewFavorite, imageViewFeaturedDealerCar, textViewCarDetailsFirst, textViewCarDetailsSecond, textViewCarDetailsTitle, textViewFeaturedDealerCarPrice);
    }
    // Example: if image_view_featured_dealer_car is absent, the second lookup breaks and the
    // message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
