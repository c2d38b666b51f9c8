/*
 * Binds the stands spinner layout, whose root FrameLayout holds a title, a validation icon, a
 * spinner and an underline view. Both inflate methods end in bind, which resolves each child id in
 * order. It throws a NullPointerException naming the first missing id. The root serves twice: as
 * the private rootView returned by getRoot and as the public standsSpinnerContainer field, which
 * are the same object.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.base.widgets.inputs.CarsSpinnerWithHint;
import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.base.widgets.BetterTextView;

public final class StandsSpinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BetterTextView carsInputBaseTitle;

  @NonNull
  public final AppCompatImageView carsInputBaseValidationIcon;

  @NonNull
  public final CarsSpinnerWithHint standsSpinner;

  @NonNull
  public final FrameLayout standsSpinnerContainer;

  @NonNull
  public final View underline;

  private StandsSpinnerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull BetterTextView carsInputBaseTitle,
      @NonNull AppCompatImageView carsInputBaseValidationIcon,
      @NonNull CarsSpinnerWithHint standsSpinner, @NonNull FrameLayout standsSpinnerContainer,
      @NonNull View underline) {
    this.rootView = rootView;
    this.carsInputBaseTitle = carsInputBaseTitle;
    this.carsInputBaseValidationIcon = carsInputBaseValidationIcon;
    this.standsSpinner = standsSpinner;
    this.standsSpinnerContainer = standsSpinnerContainer;
    this.underline = underline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StandsSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandsSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params but leaves attaching to the check below;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.stands_spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandsSpinnerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the last lookup, which the code after this block turns into a
    // resource name when a break leaves early.
    missingId: {
      id = R.id.cars_input_base_title;
      BetterTextView carsInputBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (carsInputBaseTitle == null) {
        break missingId;
      }

      id = R.id.cars_input_base_validation_icon;
      AppCompatImageView carsInputBaseValidationIcon = ViewBindings.findChildViewById(rootView, id);
      if (carsInputBaseValidationIcon == null) {
        break missingId;
      }

      id = R.id.standsSpinner;
      CarsSpinnerWithHint standsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (standsSpinner == null) {
        break missingId;
      }

      // No lookup here: the container is the root view itself, so if the root is not a FrameLayout
      // this throws ClassCastException instead of the missing-view error.
      FrameLayout standsSpinnerContainer = (FrameLayout) rootView;

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      return new StandsSpinnerLayoutBinding((FrameLayout) rootView, carsInputBaseTitle,
          carsInputBaseValidationIcon, standsSpinner, standsSpinnerContainer, underline);
    }
    // Reached only by a break; for example, if the title, icon and spinner were all found, the
    // message names the underline's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
