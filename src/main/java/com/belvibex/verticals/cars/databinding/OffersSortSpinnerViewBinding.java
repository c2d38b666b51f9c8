/*
 * Binds the offers_sort_spinner_view layout to typed fields. Both inflate overloads build the
 * views from the layout resource and pass the root to bind. bind finds the caret image and the
 * title text by id and stores them, with the root, in an object whose fields never change. bind
 * can also take a view inflated elsewhere, as long as its root is a LinearLayout that contains
 * both ids. If a child is missing, binding stops with a NullPointerException that names the first
 * id not found.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.base.widgets.BetterTextView;

public final class OffersSortSpinnerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView caret;

  @NonNull
  public final BetterTextView titleTv;

  private OffersSortSpinnerViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView caret, @NonNull BetterTextView titleTv) {
    this.rootView = rootView;
    this.caret = caret;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffersSortSpinnerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffersSortSpinnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so that a parent can still supply layout params; the
    // view is then added by hand only when asked. An attachToParent of true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.offers_sort_spinner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffersSortSpinnerViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so any later ids are never checked.
      id = R.id.caret;
      AppCompatImageView caret = ViewBindings.findChildViewById(rootView, id);
      if (caret == null) {
        break missingId;
      }

      id = R.id.titleTv;
      BetterTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a LinearLayout
      // therefore throws ClassCastException, not the missing-view error.
      return new OffersSortSpinnerViewBinding((LinearLayout) rootView, caret, titleTv);
    }
    // id still holds the lookup that failed. For example, if caret is found but titleTv is not, id
    // is R.id.titleTv, and the message names that resource in the package:type/entry form returned
    // by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
