/*
 * Wraps the contact_reason_message_view_button layout, whose root is itself a RadioButton with no
 * bound children. bind does no lookups: it rejects a null view and casts the rest, so the binding
 * carries only that root.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvibex.verticals.cars.R;

public final class ContactReasonMessageViewButtonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private ContactReasonMessageViewButtonBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactReasonMessageViewButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactReasonMessageViewButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the RadioButton itself, which bind needs for its cast.
    View root = inflater.inflate(R.layout.contact_reason_message_view_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactReasonMessageViewButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a RadioButton fails here with ClassCastException.
    return new ContactReasonMessageViewButtonBinding((RadioButton) rootView);
  }
}
