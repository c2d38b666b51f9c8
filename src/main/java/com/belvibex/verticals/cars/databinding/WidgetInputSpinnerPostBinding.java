/*
 * Wraps the spinner-post layout, whose top view is itself the CarsSpinnerWithHint, so binding
 * needs no child lookup. The inflate overloads load R.layout.widget_input_spinner_post and pass
 * the root to bind, which casts it and stores it twice, as the root and as spinner.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvibex.verticals.base.widgets.inputs.CarsSpinnerWithHint;
import com.belvibex.verticals.cars.R;

public final class WidgetInputSpinnerPostBinding implements ViewBinding {
  @NonNull
  private final CarsSpinnerWithHint rootView;

  @NonNull
  public final CarsSpinnerWithHint spinner;

  private WidgetInputSpinnerPostBinding(@NonNull CarsSpinnerWithHint rootView,
      @NonNull CarsSpinnerWithHint spinner) {
    this.rootView = rootView;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public CarsSpinnerWithHint getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInputSpinnerPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInputSpinnerPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets it supply layout parameters only. When
    // attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.widget_input_spinner_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInputSpinnerPostBinding bind(@NonNull View rootView) {
    // This check gives a null root a named NullPointerException before the cast. A non-null root
    // of another type throws ClassCastException at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CarsSpinnerWithHint spinner = (CarsSpinnerWithHint) rootView;

    return new WidgetInputSpinnerPostBinding((CarsSpinnerWithHint) rootView, spinner);
  }
}
