/*
 * Binds the password_meter_layout layout: a ConstraintLayout holding five segment views and a
 * value text view. inflate builds the views and passes the root to bind. bind finds the children
 * by id, from segment_1 through segment_5 and then valueTv, and returns one holder whose fields
 * never change. The first child not found stops binding with a NullPointerException naming its id,
 * so a caller either gets all six views or gets no binding.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

public final class PasswordMeterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The segments are bound as plain View, so only members of View, such as background or
   * visibility, are reachable through these fields without a cast.
   */
  @NonNull
  public final View segment1;

  @NonNull
  public final View segment2;

  @NonNull
  public final View segment3;

  @NonNull
  public final View segment4;

  @NonNull
  public final View segment5;

  @NonNull
  public final TextView valueTv;

  private PasswordMeterLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View segment1,
      @NonNull View segment2, @NonNull View segment3, @NonNull View segment4,
      @NonNull View segment5, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.segment1 = segment1;
    this.segment2 = segment2;
    this.segment3 = segment3;
    this.segment4 = segment4;
    this.segment5 = segment5;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordMeterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordMeterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; a given parent only supplies layout params. The addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.password_meter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordMeterLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      // The segment ids use an underscore, segment_1, while the fields drop it, segment1. Lookups
      // run from segment_1 upward and stop at the first miss.
      id = R.id.segment_1;
      View segment1 = ViewBindings.findChildViewById(rootView, id);
      if (segment1 == null) {
        break missingId;
      }

      id = R.id.segment_2;
      View segment2 = ViewBindings.findChildViewById(rootView, id);
      if (segment2 == null) {
        break missingId;
      }

      id = R.id.segment_3;
      View segment3 = ViewBindings.findChildViewById(rootView, id);
      if (segment3 == null) {
        break missingId;
      }

      id = R.id.segment_4;
      View segment4 = ViewBindings.findChildViewById(rootView, id);
      if (segment4 == null) {
        break missingId;
      }

      id = R.id.segment_5;
      View segment5 = ViewBindings.findChildViewById(rootView, id);
      if (segment5 == null) {
        break missingId;
      }

      // Checked last, so if valueTv and segment_3 are both missing, the error names segment_3.
      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // Reached only when all six children are found. The root is cast to ConstraintLayout only
      // then, so a root of another type throws ClassCastException instead of the missing-view
      // error.
      return new PasswordMeterLayoutBinding((ConstraintLayout) rootView, segment1, segment2,
          segment3, segment4, segment5, valueTv);
    }
    // id still holds the failing lookup. For example, if segment_5 is absent, id is
    // R.id.segment_5, and that resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
