/*
 * Binds verification_code_layout's code EditText, the line view and the error TextView. inflate
 * takes a required parent, inflates into it and then binds that same parent, so the three views
 * are looked up among the parent's descendants.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belvibex.verticals.cars.R;

/**
 * Binding for verification_code_layout, a merge layout: its views are added to the given parent, which is the root.
 */
public final class VerificationCodeLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final View line;

  @NonNull
  public final TextView errorMsg;

  private VerificationCodeLayoutBinding(@NonNull View rootView, @NonNull EditText codeEditText, @NonNull View line, @NonNull TextView errorMsg) {
    this.rootView = rootView;
    this.codeEditText = codeEditText;
    this.line = line;
    this.errorMsg = errorMsg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationCodeLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent stops here with "parent" as the message, before inflating, since a merge
    // layout cannot be inflated without a parent to hold its views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the views to parent, so no addView follows.
    inflater.inflate(R.layout.verification_code_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static VerificationCodeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run codeEditText, then line, then errorMsg. The first absent one ends the block with
    // id naming it.
    missingId: {
      id = R.id.codeEditText;
      EditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.errorMsg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      // No cast is made: the root may be any View, since it is the parent that was handed in.
      return new VerificationCodeLayoutBinding(rootView, codeEditText, line, errorMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
