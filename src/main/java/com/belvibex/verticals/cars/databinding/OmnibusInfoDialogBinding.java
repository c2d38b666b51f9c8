/*
 * Binds the omnibus_info_dialog layout, a LinearLayout root with three text views: a title, a
 * description and a details button. inflate builds the views and passes the root to bind. bind
 * finds each text view by id, in a fixed order, and keeps the three views with the root in one
 * holder whose fields never change. The first child not found aborts binding with a
 * NullPointerException naming its resource, so a caller either gets every field set or gets no
 * binding at all.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

public final class OmnibusInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listingRankingInfoDescription;

  @NonNull
  public final TextView listingRankingInfoDetailsButton;

  @NonNull
  public final TextView listingRankingInfoTitle;

  private OmnibusInfoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listingRankingInfoDescription,
      @NonNull TextView listingRankingInfoDetailsButton,
      @NonNull TextView listingRankingInfoTitle) {
    this.rootView = rootView;
    this.listingRankingInfoDescription = listingRankingInfoDescription;
    this.listingRankingInfoDetailsButton = listingRankingInfoDetailsButton;
    this.listingRankingInfoTitle = listingRankingInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OmnibusInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so it gets no layout params from a
    // parent; this suits a view that will be handed to a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OmnibusInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view even when a parent is given. The
    // parent only supplies layout params, and the explicit addView below does the attaching, which
    // fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.omnibus_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OmnibusInfoDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      // The order of these three lookups decides which id is reported when more than one is
      // absent. If both the description and the title are missing, only the description is named.
      id = R.id.listing_ranking_info_description;
      TextView listingRankingInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (listingRankingInfoDescription == null) {
        break missingId;
      }

      id = R.id.listing_ranking_info_details_button;
      TextView listingRankingInfoDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (listingRankingInfoDetailsButton == null) {
        break missingId;
      }

      id = R.id.listing_ranking_info_title;
      TextView listingRankingInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (listingRankingInfoTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root cast to LinearLayout happens
      // here, after the child checks.
      return new OmnibusInfoDialogBinding((LinearLayout) rootView, listingRankingInfoDescription,
          listingRankingInfoDetailsButton, listingRankingInfoTitle);
    }
    // Every break leaves id set to the child that was not found, so the resource name in the
    // message is always the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
