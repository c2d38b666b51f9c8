/*
 * Wraps a layout whose root is itself a single BetterTextView, exposing it both as the root and as
 * label. inflate builds it from the layout resource, and bind only checks and casts the root.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.base.widgets.BetterTextView;

public final class ListitemLocationHeaderBinding implements ViewBinding {
  @NonNull
  private final BetterTextView rootView;

  @NonNull
  public final BetterTextView label;

  private ListitemLocationHeaderBinding(@NonNull BetterTextView rootView,
      @NonNull BetterTextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public BetterTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemLocationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemLocationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_location_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemLocationHeaderBinding bind(@NonNull View rootView) {
    // An explicit null check still matters despite @NonNull, since the annotation does not stop a
    // Java caller from passing null; the exception message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens because the root is the label, so label and getRoot() return the
    // same object. A root of another type throws ClassCastException.
    BetterTextView label = (BetterTextView) rootView;

    return new ListitemLocationHeaderBinding((BetterTextView) rootView, label);
  }
}
