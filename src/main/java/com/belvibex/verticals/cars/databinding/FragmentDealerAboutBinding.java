/*
 * Binds the dealer-about layout: a ScrollView root with two required BetterTextViews, description
 * and header. inflate loads R.layout.fragment_dealer_about and calls bind, which finds both texts
 * and reuses the cast root as the public scrollView field.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.base.widgets.BetterTextView;

public final class FragmentDealerAboutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BetterTextView description;

  @NonNull
  public final BetterTextView header;

  /**
   * Same instance as rootView; bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final ScrollView scrollView;

  private FragmentDealerAboutBinding(@NonNull ScrollView rootView,
      @NonNull BetterTextView description, @NonNull BetterTextView header,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.description = description;
    this.header = header;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealerAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealerAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the view is added to parent below only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_dealer_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealerAboutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.description;
      BetterTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // header is looked up after description, so if both are missing the error names description.
      id = R.id.header;
      BetterTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ScrollView throws
      // ClassCastException here.
      ScrollView scrollView = (ScrollView) rootView;

      return new FragmentDealerAboutBinding((ScrollView) rootView, description, header, scrollView);
    }
    // id names the first text view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
