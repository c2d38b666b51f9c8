/*
 * Gives typed access to the range input widget: a title, a container with minimum and maximum edit
 * fields, and a clear icon for each. The inflate overloads load R.layout.widget_range_input_text
 * and pass the root to bind. bind looks up the six children by ID, max before min, and reuses the
 * RelativeLayout root as widgetOpenSearchInput. The first child not found aborts binding with an
 * exception that names its resource.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

public final class WidgetRangeInputTextBinding implements ViewBinding {
  /**
   * Top view; also exposed as widgetOpenSearchInput, so both refer to one RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerRangeValues;

  @NonNull
  public final EditText etRangeMax;

  @NonNull
  public final EditText etRangeMin;

  @NonNull
  public final AppCompatImageView ivRangeMaxClear;

  @NonNull
  public final AppCompatImageView ivRangeMinClear;

  @NonNull
  public final TextView tvRangeTitle;

  @NonNull
  public final RelativeLayout widgetOpenSearchInput;

  /**
   * Private; bind is the only caller, and it passes the root twice.
   */
  private WidgetRangeInputTextBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerRangeValues, @NonNull EditText etRangeMax,
      @NonNull EditText etRangeMin, @NonNull AppCompatImageView ivRangeMaxClear,
      @NonNull AppCompatImageView ivRangeMinClear, @NonNull TextView tvRangeTitle,
      @NonNull RelativeLayout widgetOpenSearchInput) {
    this.rootView = rootView;
    this.containerRangeValues = containerRangeValues;
    this.etRangeMax = etRangeMax;
    this.etRangeMin = etRangeMin;
    this.ivRangeMaxClear = ivRangeMaxClear;
    this.ivRangeMinClear = ivRangeMinClear;
    this.tvRangeTitle = tvRangeTitle;
    this.widgetOpenSearchInput = widgetOpenSearchInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRangeInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRangeInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a non-null parent only shapes layout parameters, and
    // addView attaches it, so attachToParent true requires a parent.
    View root = inflater.inflate(R.layout.widget_range_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRangeInputTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups go container, max field, min field, max clear, min clear, title. If both min views
    // were missing, only et_range_min would be reported, because the search stops at the first
    // null.
    missingId: {
      id = R.id.container_range_values;
      LinearLayout containerRangeValues = ViewBindings.findChildViewById(rootView, id);
      if (containerRangeValues == null) {
        break missingId;
      }

      id = R.id.et_range_max;
      EditText etRangeMax = ViewBindings.findChildViewById(rootView, id);
      if (etRangeMax == null) {
        break missingId;
      }

      id = R.id.et_range_min;
      EditText etRangeMin = ViewBindings.findChildViewById(rootView, id);
      if (etRangeMin == null) {
        break missingId;
      }

      id = R.id.iv_range_max_clear;
      AppCompatImageView ivRangeMaxClear = ViewBindings.findChildViewById(rootView, id);
      if (ivRangeMaxClear == null) {
        break missingId;
      }

      id = R.id.iv_range_min_clear;
      AppCompatImageView ivRangeMinClear = ViewBindings.findChildViewById(rootView, id);
      if (ivRangeMinClear == null) {
        break missingId;
      }

      id = R.id.tv_range_title;
      TextView tvRangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeTitle == null) {
        break missingId;
      }

      // Cast only after all six children are found; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout widgetOpenSearchInput = (RelativeLayout) rootView;

      return new WidgetRangeInputTextBinding((RelativeLayout) rootView, containerRangeValues,
          etRangeMax, etRangeMin, ivRangeMaxClear, ivRangeMinClear, tvRangeTitle,
          widgetOpenSearchInput);
    }
    // Only reached after a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
