/*
 * Binds the ad-deactivation layout: a LinearLayout root holding a done button, a description
 * title, a description input, a ListView and a RadioGroup. inflate loads
 * R.layout.fragment_deactivate_ad and hands the view to bind, which looks up the five children in
 * declaration order and then casts the root. Every child is required, so a layout that lacks any
 * one of them makes bind throw instead of returning a binding.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.base.widgets.inputs.CarsInputTextEdit;
import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.base.widgets.BetterTextView;

public final class FragmentDeactivateAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final BetterTextView descriptionTitle;

  @NonNull
  public final CarsInputTextEdit edtDescription;

  @NonNull
  public final ListView lv;

  @NonNull
  public final RadioGroup optionGroup;

  /**
   * Private; bind is the only caller, and it passes only views it has already found.
   */
  private FragmentDeactivateAdBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull BetterTextView descriptionTitle, @NonNull CarsInputTextEdit edtDescription,
      @NonNull ListView lv, @NonNull RadioGroup optionGroup) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.descriptionTitle = descriptionTitle;
    this.edtDescription = edtDescription;
    this.lv = lv;
    this.optionGroup = optionGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeactivateAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeactivateAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, and only when attachToParent is true; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_deactivate_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, because it is cast once every child has been found.
   */
  @NonNull
  public static FragmentDeactivateAdBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Lookups run btnDone, descriptionTitle, edtDescription, lv, optionGroup. If both lv and
    // optionGroup are missing, only lv is reported, because the break leaves at the first failure.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.descriptionTitle;
      BetterTextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.edtDescription;
      CarsInputTextEdit edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.lv;
      ListView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.optionGroup;
      RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      // The root cast happens here, after all five children have been confirmed present.
      return new FragmentDeactivateAdBinding((LinearLayout) rootView, btnDone, descriptionTitle,
          edtDescription, lv, optionGroup);
    }
    // Converts the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
