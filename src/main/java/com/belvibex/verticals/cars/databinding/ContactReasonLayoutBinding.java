/*
 * Binds the contact_reason_layout layout, a FrameLayout root holding one PrimaryButton, nextBtn.
 * inflate turns the resource into a view and passes it to bind. bind requires nextBtn to be
 * present and otherwise throws, naming the missing id.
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

public final class ContactReasonLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PrimaryButton nextBtn;

  private ContactReasonLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull PrimaryButton nextBtn) {
    this.rootView = rootView;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactReasonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactReasonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the FrameLayout root, not the parent. With attachToParent true, a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.contact_reason_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactReasonLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.nextBtn;
      PrimaryButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // The cast requires the given view to be a FrameLayout; any other root throws
      // ClassCastException before the constructor runs.
      return new ContactReasonLayoutBinding((FrameLayout) rootView, nextBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
