/*
 * Binds the widget_select_v2 layout: a RelativeLayout root with a clear icon, a title and a value
 * text view. The inflate overloads load that layout and hand the root to bind. bind finds the
 * three children by ID and also exposes the root as widgetSelect. Binding fails with an exception
 * naming the first child it cannot find.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

public final class WidgetSelectV2Binding implements ViewBinding {
  /**
   * Same object as widgetSelect; returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelectClear;

  @NonNull
  public final AppCompatTextView tvSelectTitle;

  @NonNull
  public final AppCompatTextView tvSelectValue;

  @NonNull
  public final RelativeLayout widgetSelect;

  /**
   * Private, so an instance exists only once bind has found every child.
   */
  private WidgetSelectV2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivSelectClear, @NonNull AppCompatTextView tvSelectTitle,
      @NonNull AppCompatTextView tvSelectValue, @NonNull RelativeLayout widgetSelect) {
    this.rootView = rootView;
    this.ivSelectClear = ivSelectClear;
    this.tvSelectTitle = tvSelectTitle;
    this.tvSelectValue = tvSelectValue;
    this.widgetSelect = widgetSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSelectV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSelectV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, supplies layout parameters; addView does the attaching, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.widget_select_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSelectV2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The order is clear icon, title, value. A layout lacking tv_select_value but having the other
    // two leaves id at R.id.tv_select_value when the block is exited.
    missingId: {
      id = R.id.iv_select_clear;
      AppCompatImageView ivSelectClear = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectClear == null) {
        break missingId;
      }

      id = R.id.tv_select_title;
      AppCompatTextView tvSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_value;
      AppCompatTextView tvSelectValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectValue == null) {
        break missingId;
      }

      // Cast after the lookups; throws ClassCastException if the top view is not a RelativeLayout.
      RelativeLayout widgetSelect = (RelativeLayout) rootView;

      return new WidgetSelectV2Binding((RelativeLayout) rootView, ivSelectClear, tvSelectTitle,
          tvSelectValue, widgetSelect);
    }
    // Reached only through a break; resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
