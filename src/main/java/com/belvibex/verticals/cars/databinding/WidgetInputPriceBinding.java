/*
 * Gives typed access to the price input layout: a container, a currency spinner, a text input and
 * two check views. Either inflate overload loads R.layout.widget_input_price and hands the root to
 * bind. You can also call bind directly on a view that is already inflated. bind locates each
 * child by ID in a fixed order and builds the binding. The first missing child stops the lookup
 * and raises an exception naming it, and a root that is not a LinearLayout fails its cast.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.base.widgets.inputs.CarsInputCheckTextView;
import com.belvibex.verticals.base.widgets.inputs.CarsInputTextEdit;
import com.belvibex.verticals.base.widgets.inputs.TintSpinner;
import com.belvibex.verticals.cars.R;

public final class WidgetInputPriceBinding implements ViewBinding {
  /**
   * This is the same object as widgetInputPriceRoot. getRoot returns it to satisfy the ViewBinding
   * contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout widgetInputPriceContainer;

  @NonNull
  public final TintSpinner widgetInputPriceCurrency;

  @NonNull
  public final CarsInputTextEdit widgetInputPriceInput;

  @NonNull
  public final LinearLayout widgetInputPriceRoot;

  @NonNull
  public final CarsInputCheckTextView widgetInputPriceTypeArranged;

  @NonNull
  public final CarsInputCheckTextView widgetInputPriceTypeGross;

  /**
   * Private, so bind is the only caller, and only after every child has been found non-null.
   */
  private WidgetInputPriceBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout widgetInputPriceContainer,
      @NonNull TintSpinner widgetInputPriceCurrency,
      @NonNull CarsInputTextEdit widgetInputPriceInput, @NonNull LinearLayout widgetInputPriceRoot,
      @NonNull CarsInputCheckTextView widgetInputPriceTypeArranged,
      @NonNull CarsInputCheckTextView widgetInputPriceTypeGross) {
    this.rootView = rootView;
    this.widgetInputPriceContainer = widgetInputPriceContainer;
    this.widgetInputPriceCurrency = widgetInputPriceCurrency;
    this.widgetInputPriceInput = widgetInputPriceInput;
    this.widgetInputPriceRoot = widgetInputPriceRoot;
    this.widgetInputPriceTypeArranged = widgetInputPriceTypeArranged;
    this.widgetInputPriceTypeGross = widgetInputPriceTypeGross;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInputPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInputPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here: a non-null parent only supplies layout parameters, and
    // the addView below does the attaching. When attachToParent is true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.widget_input_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns the binding for the inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static WidgetInputPriceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in declaration order and stop at the first miss. For example, if the container
    // is present but the currency spinner is absent, the break leaves id equal to
    // R.id.widget_input_price_currency, and the later views are never searched.
    missingId: {
      id = R.id.widget_input_price_container;
      RelativeLayout widgetInputPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetInputPriceContainer == null) {
        break missingId;
      }

      id = R.id.widget_input_price_currency;
      TintSpinner widgetInputPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (widgetInputPriceCurrency == null) {
        break missingId;
      }

      id = R.id.widget_input_price_input;
      CarsInputTextEdit widgetInputPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (widgetInputPriceInput == null) {
        break missingId;
      }

      // The root itself becomes widgetInputPriceRoot, so that field and getRoot() return one
      // object. The cast throws ClassCastException if the top view is not a LinearLayout, but only
      // after the first three lookups succeed.
      LinearLayout widgetInputPriceRoot = (LinearLayout) rootView;

      id = R.id.widget_input_price_type_arranged;
      CarsInputCheckTextView widgetInputPriceTypeArranged = ViewBindings.findChildViewById(rootView, id);
      if (widgetInputPriceTypeArranged == null) {
        break missingId;
      }

      id = R.id.widget_input_price_type_gross;
      CarsInputCheckTextView widgetInputPriceTypeGross = ViewBindings.findChildViewById(rootView, id);
      if (widgetInputPriceTypeGross == null) {
        break missingId;
      }

      return new WidgetInputPriceBinding((LinearLayout) rootView, widgetInputPriceContainer,
          widgetInputPriceCurrency, widgetInputPriceInput, widgetInputPriceRoot,
          widgetInputPriceTypeArranged, widgetInputPriceTypeGross);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
