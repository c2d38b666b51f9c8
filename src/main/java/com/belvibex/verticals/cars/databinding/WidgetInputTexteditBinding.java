/*
 * Wraps the textedit layout, whose top view is a TintEditText, so the binding holds that one view
 * as both the root and value. The inflate overloads load R.layout.widget_input_textedit and pass
 * the result to bind, which only checks for null and casts.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvibex.verticals.base.utils.views.TintEditText;
import com.belvibex.verticals.cars.R;

public final class WidgetInputTexteditBinding implements ViewBinding {
  @NonNull
  private final TintEditText rootView;

  @NonNull
  public final TintEditText value;

  private WidgetInputTexteditBinding(@NonNull TintEditText rootView, @NonNull TintEditText value) {
    this.rootView = rootView;
    this.value = value;
  }

  @Override
  @NonNull
  public TintEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInputTexteditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInputTexteditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout parameters only. The addView below does the attaching,
    // so a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.widget_input_textedit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInputTexteditBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. A root of another type throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TintEditText value = (TintEditText) rootView;

    return new WidgetInputTexteditBinding((TintEditText) rootView, value);
  }
}
