/*
 * Binds the photo-chooser layout, a LinearLayout root holding one GridView, to typed references.
 * Both inflate overloads lead into bind, which does the single lookup. It either returns a binding
 * with a non-null grid or throws with the name of the absent ID.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

public final class FragmentPhotoChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView grid;

  private FragmentPhotoChooserBinding(@NonNull LinearLayout rootView, @NonNull GridView grid) {
    this.rootView = rootView;
    this.grid = grid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and carries no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching waits for the explicit addView below. A null parent with attachToParent set to
    // true fails at that call.
    View root = inflater.inflate(R.layout.fragment_photo_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoChooserBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.grid;
      // The generic result is cast to GridView at this assignment, so a different view type under
      // this ID throws ClassCastException here rather than returning null.
      GridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      // Reached only when grid was found. The root must itself be a LinearLayout or this cast
      // throws.
      return new FragmentPhotoChooserBinding((LinearLayout) rootView, grid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
