/*
 * Inflates or wraps the opening-hours dialog layout, a FrameLayout root holding a single
 * RecyclerView, and keeps typed references to both. bind requires the RecyclerView to be present.
 * If it is not, bind throws a NullPointerException carrying that id's resource name.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

public final class FragmentDialogOpeningHoursBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView fragmentDialogOpeningHoursRecyclerView;

  private FragmentDialogOpeningHoursBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView fragmentDialogOpeningHoursRecyclerView) {
    this.rootView = rootView;
    this.fragmentDialogOpeningHoursRecyclerView = fragmentDialogOpeningHoursRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogOpeningHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogOpeningHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_dialog_opening_hours, parent, false);
    // A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogOpeningHoursBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.fragment_dialog_opening_hours_recycler_view;
      RecyclerView fragmentDialogOpeningHoursRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogOpeningHoursRecyclerView == null) {
        break missingId;
      }

      // The root is cast unchecked, so it must be a FrameLayout.
      return new FragmentDialogOpeningHoursBinding((FrameLayout) rootView,
          fragmentDialogOpeningHoursRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
