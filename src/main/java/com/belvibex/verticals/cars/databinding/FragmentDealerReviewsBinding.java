/*
 * Inflates or wraps the dealer reviews layout, whose root is a NestedScrollView, and exposes the
 * reviews LinearLayout inside it. bind finds that one child by id and throws a
 * NullPointerException naming the id if it is absent. scrollView is the root itself, not a
 * separate child.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

public final class FragmentDealerReviewsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout containerReviews;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentDealerReviewsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout containerReviews, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.containerReviews = containerReviews;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealerReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealerReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the layout root. The parent only provides layout
    // params until the optional addView below.
    View root = inflater.inflate(R.layout.fragment_dealer_reviews, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealerReviewsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.container_reviews;
      LinearLayout containerReviews = ViewBindings.findChildViewById(rootView, id);
      if (containerReviews == null) {
        break missingId;
      }

      // The root doubles as scrollView. A root of another type fails here with a
      // ClassCastException, not the missing-view error.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new FragmentDealerReviewsBinding((NestedScrollView) rootView, containerReviews,
          scrollView);
    }
    // Reached only when the reviews container was not found. The message carries its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
