/*
 * Gives typed access to the activity_quote_search layout, whose LinearLayout root is also exposed
 * as the container field. The inflate overloads create the tree and finish in bind, which only
 * null-checks and casts.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvibex.verticals.cars.R;

public final class ActivityQuoteSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself rather than to a separate child view.
   */
  @NonNull
  public final LinearLayout container;

  private ActivityQuoteSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuoteSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuoteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; whether the root joins the parent is decided
    // by the flag below.
    View root = inflater.inflate(R.layout.activity_quote_search, parent, false);
    // Calling this with attachToParent true and a null parent fails on addView, so callers that
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuoteSearchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    LinearLayout container = (LinearLayout) rootView;

    return new ActivityQuoteSearchBinding((LinearLayout) rootView, container);
  }
}
