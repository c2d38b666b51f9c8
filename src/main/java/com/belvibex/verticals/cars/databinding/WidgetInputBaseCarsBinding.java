/*
 * Holds typed references to the eleven required children of the widget_input_base_cars layout
 * under its FrameLayout root: five BetterTextViews, two AppCompatImageViews, a FrameLayout, two
 * LinearLayouts and a RelativeLayout. Callers get an instance either from an inflate overload,
 * which builds the layout and passes the root to bind, or by calling bind on an existing view.
 * bind checks each id in a fixed order and stops at the first one that is absent, so any instance
 * it returns has every field non-null. Nothing is changed after construction.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.base.widgets.BetterTextView;

public final class WidgetInputBaseCarsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout carsInputBaseContents;

  @NonNull
  public final BetterTextView carsInputBaseCounter;

  @NonNull
  public final BetterTextView carsInputBaseErrorMessage;

  @NonNull
  public final AppCompatImageView carsInputBaseIconClear;

  @NonNull
  public final BetterTextView carsInputBaseMessage;

  @NonNull
  public final LinearLayout carsInputBaseResizableContainer;

  @NonNull
  public final LinearLayout carsInputBaseSuggestionContainer;

  @NonNull
  public final BetterTextView carsInputBaseTitle;

  @NonNull
  public final RelativeLayout carsInputBaseTitleContainer;

  @NonNull
  public final BetterTextView carsInputBaseTitleMandatory;

  @NonNull
  public final AppCompatImageView carsInputBaseValidationIcon;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private WidgetInputBaseCarsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout carsInputBaseContents, @NonNull BetterTextView carsInputBaseCounter,
      @NonNull BetterTextView carsInputBaseErrorMessage,
      @NonNull AppCompatImageView carsInputBaseIconClear,
      @NonNull BetterTextView carsInputBaseMessage,
      @NonNull LinearLayout carsInputBaseResizableContainer,
      @NonNull LinearLayout carsInputBaseSuggestionContainer,
      @NonNull BetterTextView carsInputBaseTitle,
      @NonNull RelativeLayout carsInputBaseTitleContainer,
      @NonNull BetterTextView carsInputBaseTitleMandatory,
      @NonNull AppCompatImageView carsInputBaseValidationIcon) {
    this.rootView = rootView;
    this.carsInputBaseContents = carsInputBaseContents;
    this.carsInputBaseCounter = carsInputBaseCounter;
    this.carsInputBaseErrorMessage = carsInputBaseErrorMessage;
    this.carsInputBaseIconClear = carsInputBaseIconClear;
    this.carsInputBaseMessage = carsInputBaseMessage;
    this.carsInputBaseResizableContainer = carsInputBaseResizableContainer;
    this.carsInputBaseSuggestionContainer = carsInputBaseSuggestionContainer;
    this.carsInputBaseTitle = carsInputBaseTitle;
    this.carsInputBaseTitleContainer = carsInputBaseTitleContainer;
    this.carsInputBaseTitleMandatory = carsInputBaseTitleMandatory;
    this.carsInputBaseValidationIcon = carsInputBaseValidationIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInputBaseCarsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root carries no parent-derived layout params and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInputBaseCarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only shapes the layout params, and the addView
    // below attaches the view, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_input_base_cars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInputBaseCarsBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failing lookup. For example, if both cars_input_base_counter and
    // cars_input_base_title are absent, the break after the counter lookup leaves id at
    // R.id.cars_input_base_counter, and only that one is reported, because the title is never
    // searched.
    missingId: {
      id = R.id.cars_input_base_contents;
      FrameLayout carsInputBaseContents = ViewBindings.findChildViewById(rootView, id);
      if (carsInputBaseContents == null) {
        break missingId;
      }

      id = R.id.cars_input_base_counter;
      BetterTextView carsInputBaseCounter = ViewBindings.findChildViewById(rootView, id);
      if (carsInputBaseCounter == null) {
        break missingId;
      }

      id = R.id.cars_input_base_error_message;
      BetterTextView carsInputBaseErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (carsInputBaseErrorMessage == null) {
        break missingId;
      }

      id = R.id.cars_input_base_icon_clear;
      AppCompatImageView carsInputBaseIconClear = ViewBindings.findChildViewById(rootView, id);
      if (carsInputBaseIconClear == null) {
        break missingId;
      }

      id = R.id.cars_input_base_message;
      BetterTextView carsInputBaseMessage = ViewBindings.findChildViewById(rootView, id);
      if (carsInputBaseMessage == null) {
        break missingId;
      }

      id = R.id.cars_input_base_resizable_container;
      LinearLayout carsInputBaseResizableContainer = ViewBindings.findChildViewById(rootView, id);
      if (carsInputBaseResizableContainer == null) {
        break missingId;
      }

      id = R.id.cars_input_base_suggestion_container;
      LinearLayout carsInputBaseSuggestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (carsInputBaseSuggestionContainer == null) {
        break missingId;
      }

      id = R.id.cars_input_base_title;
      BetterTextView carsInputBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (carsInputBaseTitle == null) {
        break missingId;
      }

      id = R.id.cars_input_base_title_container;
      RelativeLayout carsInputBaseTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (carsInputBaseTitleContainer == null) {
        break missingId;
      }

      id = R.id.cars_input_base_title_mandatory;
      BetterTextView carsInputBaseTitleMandatory = ViewBindings.findChildViewById(rootView, id);
      if (carsInputBaseTitleMandatory == null) {
        break missingId;
      }

      id = R.id.cars_input_base_validation_icon;
      AppCompatImageView carsInputBaseValidationIcon = ViewBindings.findChildViewById(rootView, id);
      if (carsInputBaseValidationIcon == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires the root to be a
      // FrameLayout and throws ClassCastException otherwise.
      return new WidgetInputBaseCarsBinding((FrameLayout) rootView, carsInputBaseContents,
          carsInputBaseCounter, carsInputBaseErrorMessage, carsInputBaseIconClear,
          carsInputBaseMessage, carsInputBaseResizableContainer, carsInputBaseSuggestionContainer,
          carsInputBaseTitle, carsInputBaseTitleContainer, carsInputBaseTitleMandatory,
          carsInputBaseValidationIcon);
    }
    // The message carries the full resource name of the first missing id, which is what a
    // maintainer needs to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
