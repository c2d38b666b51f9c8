/*
 * Exposes the widget_input_autocomplete_textedit layout, whose root is itself a
 * TintAutoCompleteTextView, so getRoot and the value field return the same view and bind needs no
 * child lookups. The inflate overloads create the view and pass it to bind, which only checks for
 * null and casts.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvibex.verticals.base.utils.views.TintAutoCompleteTextView;
import com.belvibex.verticals.cars.R;

public final class WidgetInputAutocompleteTexteditBinding implements ViewBinding {
  @NonNull
  private final TintAutoCompleteTextView rootView;

  @NonNull
  public final TintAutoCompleteTextView value;

  private WidgetInputAutocompleteTexteditBinding(@NonNull TintAutoCompleteTextView rootView,
      @NonNull TintAutoCompleteTextView value) {
    this.rootView = rootView;
    this.value = value;
  }

  @Override
  @NonNull
  public TintAutoCompleteTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInputAutocompleteTexteditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInputAutocompleteTexteditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets matching layout params, but attaching happens only through
    // addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_input_autocomplete_textedit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInputAutocompleteTexteditBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message rootView; without this check the casts below
    // would accept null and the holder would carry null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is some other view type.
    TintAutoCompleteTextView value = (TintAutoCompleteTextView) rootView;

    return new WidgetInputAutocompleteTexteditBinding((TintAutoCompleteTextView) rootView, value);
  }
}
