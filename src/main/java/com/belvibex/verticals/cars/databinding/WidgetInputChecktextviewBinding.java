/*
 * Exposes the widget_input_checktextview layout, whose root is a single TintCheckTextView, so the
 * checktextview field and getRoot refer to the same view. The inflate overloads build that view
 * and pass it to bind, which validates it and casts it.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvibex.verticals.base.utils.views.TintCheckTextView;
import com.belvibex.verticals.cars.R;

public final class WidgetInputChecktextviewBinding implements ViewBinding {
  @NonNull
  private final TintCheckTextView rootView;

  @NonNull
  public final TintCheckTextView checktextview;

  private WidgetInputChecktextviewBinding(@NonNull TintCheckTextView rootView,
      @NonNull TintCheckTextView checktextview) {
    this.rootView = rootView;
    this.checktextview = checktextview;
  }

  @Override
  @NonNull
  public TintCheckTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInputChecktextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInputChecktextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attaching happens through addView, so a
    // true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.widget_input_checktextview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInputChecktextviewBinding bind(@NonNull View rootView) {
    // This explicit check throws NullPointerException with the message rootView, because casting
    // null would not fail and would leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a TintCheckTextView; otherwise this cast throws ClassCastException.
    TintCheckTextView checktextview = (TintCheckTextView) rootView;

    return new WidgetInputChecktextviewBinding((TintCheckTextView) rootView, checktextview);
  }
}
