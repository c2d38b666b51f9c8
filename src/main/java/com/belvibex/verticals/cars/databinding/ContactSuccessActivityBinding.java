/*
 * Binds the contact_success_activity layout, a FrameLayout root holding one PrimaryButton,
 * primaryBtn. inflate builds the view tree and passes it to bind. bind looks up primaryBtn by id
 * and throws with the resource name if it is missing, so a returned binding always holds the
 * button.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.auth.views.PrimaryButton;
import com.belvibex.verticals.cars.R;

public final class ContactSuccessActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PrimaryButton primaryBtn;

  private ContactSuccessActivityBinding(@NonNull FrameLayout rootView,
      @NonNull PrimaryButton primaryBtn) {
    this.rootView = rootView;
    this.primaryBtn = primaryBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the inflated FrameLayout instead of the parent. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.contact_success_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactSuccessActivityBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.primaryBtn;
      PrimaryButton primaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (primaryBtn == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ContactSuccessActivityBinding((FrameLayout) rootView, primaryBtn);
    }
    // getResourceName turns the numeric id back into its resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
