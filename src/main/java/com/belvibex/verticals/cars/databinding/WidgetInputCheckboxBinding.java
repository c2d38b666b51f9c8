/*
 * Exposes the widget_input_checkbox layout, whose root view is the TintCheckBox itself, so the
 * checkbox field and getRoot give the same object. Both inflate overloads create the view and
 * finish in bind.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvibex.verticals.base.utils.views.TintCheckBox;
import com.belvibex.verticals.cars.R;

public final class WidgetInputCheckboxBinding implements ViewBinding {
  @NonNull
  private final TintCheckBox rootView;

  @NonNull
  public final TintCheckBox checkbox;

  private WidgetInputCheckboxBinding(@NonNull TintCheckBox rootView,
      @NonNull TintCheckBox checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public TintCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInputCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInputCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it;
    // inflating with false keeps parent-based layout params without attaching.
    View root = inflater.inflate(R.layout.widget_input_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInputCheckboxBinding bind(@NonNull View rootView) {
    // Null is refused here with the message rootView; the cast alone would let a null root
    // through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the root is the checkbox, but any other root type makes this
    // cast throw ClassCastException.
    TintCheckBox checkbox = (TintCheckBox) rootView;

    return new WidgetInputCheckboxBinding((TintCheckBox) rootView, checkbox);
  }
}
