/*
 * Exposes the widget_input_chooser_new layout, whose root is a ButtonWithPadding, so the
 * chooserBtn field and getRoot return the same object. Inflation and binding follow one path:
 * inflate creates the view and bind checks it and casts it.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvibex.verticals.base.utils.views.ButtonWithPadding;
import com.belvibex.verticals.cars.R;

public final class WidgetInputChooserNewBinding implements ViewBinding {
  @NonNull
  private final ButtonWithPadding rootView;

  @NonNull
  public final ButtonWithPadding chooserBtn;

  private WidgetInputChooserNewBinding(@NonNull ButtonWithPadding rootView,
      @NonNull ButtonWithPadding chooserBtn) {
    this.rootView = rootView;
    this.chooserBtn = chooserBtn;
  }

  @Override
  @NonNull
  public ButtonWithPadding getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInputChooserNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInputChooserNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the button layout params for that container;
    // addView then attaches it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.widget_input_chooser_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInputChooserNewBinding bind(@NonNull View rootView) {
    // The root is checked for null explicitly, since the casts below would accept null and produce
    // a holder with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The whole layout is this one button, so no child lookup happens; a root of another type
    // throws ClassCastException here.
    ButtonWithPadding chooserBtn = (ButtonWithPadding) rootView;

    return new WidgetInputChooserNewBinding((ButtonWithPadding) rootView, chooserBtn);
  }
}
