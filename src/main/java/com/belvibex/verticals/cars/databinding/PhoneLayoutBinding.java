/*
 * Gives typed access to the views of the phone_layout resource so callers can skip repeated id
 * lookups. Both inflate overloads inflate that layout and hand the result to bind. bind finds each
 * required child by id and throws with the name of the first one it cannot find. The root must be
 * a RelativeLayout, and phoneContainer is that same root object, not a separate child.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.base.widgets.BetterTextView;

/**
 * Instances are made only by bind, so every public field is non-null once a binding exists.
 */
public final class PhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BetterTextView phone;

  @NonNull
  public final Button phoneButton;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout phoneContainer;

  @NonNull
  public final AppCompatImageView phoneIcon;

  private PhoneLayoutBinding(@NonNull RelativeLayout rootView, @NonNull BetterTextView phone,
      @NonNull Button phoneButton, @NonNull RelativeLayout phoneContainer,
      @NonNull AppCompatImageView phoneIcon) {
    this.rootView = rootView;
    this.phone = phone;
    this.phoneButton = phoneButton;
    this.phoneContainer = phoneContainer;
    this.phoneIcon = phoneIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only to build layout params;
    // attaching happens in addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and id is reassigned before each one. For example, if phone
    // exists but phoneButton does not, the break leaves id holding R.id.phoneButton and the error
    // names that view.
    missingId: {
      id = R.id.phone;
      BetterTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneButton;
      Button phoneButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneButton == null) {
        break missingId;
      }

      // The root is used directly as phoneContainer, so a root that is not a RelativeLayout fails
      // here with ClassCastException instead of the missing-view error.
      RelativeLayout phoneContainer = (RelativeLayout) rootView;

      id = R.id.phoneIcon;
      AppCompatImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      return new PhoneLayoutBinding((RelativeLayout) rootView, phone, phoneButton, phoneContainer,
          phoneIcon);
    }
    // getResourceName turns the int id into its full resource name, so a missing phoneIcon yields
    // a message ending in id/phoneIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
