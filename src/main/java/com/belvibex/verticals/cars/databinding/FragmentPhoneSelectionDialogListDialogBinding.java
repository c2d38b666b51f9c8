/*
 * Binds the phone-selection dialog layout, whose root is a NestedScrollView, to typed references
 * for a close button, that button's container and a RecyclerView. Callers can inflate the layout
 * through either inflate overload or pass an already inflated view to bind. Both paths end in
 * bind, which looks up each child once and throws if any is absent, so every public field is
 * non-null once a binding exists.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

public final class FragmentPhoneSelectionDialogListDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final LinearLayout closeBtnContainer;

  @NonNull
  public final RecyclerView list;

  private FragmentPhoneSelectionDialogListDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull Button closeBtn, @NonNull LinearLayout closeBtnContainer,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.closeBtnContainer = closeBtnContainer;
    this.list = list;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneSelectionDialogListDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneSelectionDialogListDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout parameters from it. Attaching is done
    // separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_phone_selection_dialog_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneSelectionDialogListDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by resource name.
    int id;
    // Any null lookup breaks out of this labeled block and leaves id at the failing lookup. The
    // lookups run in a fixed order, so if both closeBtn and list are absent, closeBtn is the one
    // reported.
    missingId: {
      id = R.id.closeBtn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.closeBtnContainer;
      LinearLayout closeBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnContainer == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws ClassCastException if the
      // given view is not a NestedScrollView.
      return new FragmentPhoneSelectionDialogListDialogBinding((NestedScrollView) rootView,
          closeBtn, closeBtnContainer, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
