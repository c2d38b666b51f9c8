/*
 * Binds the switch widget layout: a RelativeLayout root with a SwitchCompat and a title text view.
 * The inflate overloads load R.layout.widget_switch and pass the root to bind. bind finds the
 * switch, then the title, and publishes the root also as widgetSwitch. If either child is missing,
 * an exception names it.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

public final class WidgetSwitchBinding implements ViewBinding {
  /**
   * Same object as widgetSwitch; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat switchValue;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final RelativeLayout widgetSwitch;

  private WidgetSwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat switchValue, @NonNull AppCompatTextView tvTitle,
      @NonNull RelativeLayout widgetSwitch) {
    this.rootView = rootView;
    this.switchValue = switchValue;
    this.tvTitle = tvTitle;
    this.widgetSwitch = widgetSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only contributes layout parameters; addView attaches, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.widget_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSwitchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // If the switch is missing, the title is never searched and the message names switch_value. If
    // only the title is missing, id holds R.id.tv_title at the break.
    missingId: {
      id = R.id.switch_value;
      SwitchCompat switchValue = ViewBindings.findChildViewById(rootView, id);
      if (switchValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast after both lookups; a root that is not a RelativeLayout throws ClassCastException
      // here.
      RelativeLayout widgetSwitch = (RelativeLayout) rootView;

      return new WidgetSwitchBinding((RelativeLayout) rootView, switchValue, tvTitle, widgetSwitch);
    }
    // Reached only through a break, turning the failed id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
