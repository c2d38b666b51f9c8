/*
 * Binds the view_featured_dealer layout, a CardView root containing a see-number button, a logo
 * image, a RecyclerView of dealer items and three AppCompatTextViews, to typed fields. The inflate
 * overloads create the card and hand it to bind, which looks up the six children by id in field
 * order. The binding is built only when every lookup succeeds. The first absent id ends the search
 * and is reported by resource name in a NullPointerException.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

public final class ViewFeaturedDealerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonSeeNumber;

  @NonNull
  public final AppCompatImageView imageViewDealerLogo;

  @NonNull
  public final RecyclerView recyclerViewDealerItems;

  @NonNull
  public final AppCompatTextView textViewDealerCategoryName;

  @NonNull
  public final AppCompatTextView textViewFeaturedDealerTitle;

  @NonNull
  public final AppCompatTextView textViewOtherDealers;

  private ViewFeaturedDealerBinding(@NonNull CardView rootView, @NonNull Button buttonSeeNumber,
      @NonNull AppCompatImageView imageViewDealerLogo,
      @NonNull RecyclerView recyclerViewDealerItems,
      @NonNull AppCompatTextView textViewDealerCategoryName,
      @NonNull AppCompatTextView textViewFeaturedDealerTitle,
      @NonNull AppCompatTextView textViewOtherDealers) {
    this.rootView = rootView;
    this.buttonSeeNumber = buttonSeeNumber;
    this.imageViewDealerLogo = imageViewDealerLogo;
    this.recyclerViewDealerItems = recyclerViewDealerItems;
    this.textViewDealerCategoryName = textViewDealerCategoryName;
    this.textViewFeaturedDealerTitle = textViewFeaturedDealerTitle;
    this.textViewOtherDealers = textViewOtherDealers;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeaturedDealerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeaturedDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the returned root is the inflated CardView rather than parent. A true
    // attachToParent then calls addView and needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_featured_dealer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeaturedDealerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block past the return. For example, if
    // recycler_view_dealer_items is absent, id holds it when the block exits and the three text
    // views are not searched.
    missingId: {
      id = R.id.button_see_number;
      Button buttonSeeNumber = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeNumber == null) {
        break missingId;
      }

      id = R.id.image_view_dealer_logo;
      AppCompatImageView imageViewDealerLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDealerLogo == null) {
        break missingId;
      }

      id = R.id.recycler_view_dealer_items;
      RecyclerView recyclerViewDealerItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDealerItems == null) {
        break missingId;
      }

      id = R.id.text_view_dealer_category_name;
      AppCompatTextView textViewDealerCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDealerCategoryName == null) {
        break missingId;
      }

      id = R.id.text_view_featured_dealer_title;
      AppCompatTextView textViewFeaturedDealerTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewFeaturedDealerTitle == null) {
        break missingId;
      }

      // The result is assigned to AppCompatTextView, so a view with this id of an incompatible
      // class throws ClassCastException here.
      id = R.id.text_view_other_dealers;
      AppCompatTextView textViewOtherDealers = ViewBindings.findChildViewById(rootView, id);
      if (textViewOtherDealers == null) {
        break missingId;
      }

      // Only reached when all six children are non-null; the cast demands a CardView root.
      return new ViewFeaturedDealerBinding((CardView) rootView, buttonSeeNumber, imageViewDealerLogo,
          recyclerViewDealerItems, textViewDealerCategoryName, textViewFeaturedDealerTitle,
          textViewOtherDealers);
    }
    // Builds the message from the resource name of the missing id. For example, it ends in
    // text_view_other_dealers if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
