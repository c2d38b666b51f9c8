/*
 * Gives typed access to the fragment_logout layout: a frame root and, inside it, an error
 * container, an error message text and an error button. Either inflate overload inflates the
 * layout and passes its root to bind. bind looks up the three children in order and then either
 * builds the binding or throws a NullPointerException that names the first child it could not
 * find.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.base.widgets.BetterTextView;

public final class FragmentLogoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the root view itself, not a looked-up child; it is the same object getRoot() returns.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Button fragmentLogoutErrorButton;

  @NonNull
  public final LinearLayout fragmentLogoutErrorContainer;

  @NonNull
  public final BetterTextView fragmentLogoutErrorMessage;

  private FragmentLogoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull Button fragmentLogoutErrorButton,
      @NonNull LinearLayout fragmentLogoutErrorContainer,
      @NonNull BetterTextView fragmentLogoutErrorMessage) {
    this.rootView = rootView;
    this.container = container;
    this.fragmentLogoutErrorButton = fragmentLogoutErrorButton;
    this.fragmentLogoutErrorContainer = fragmentLogoutErrorContainer;
    this.fragmentLogoutErrorMessage = fragmentLogoutErrorMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the parent only supplies layout params.
    // Attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout throws a
      // ClassCastException before any child is searched.
      FrameLayout container = (FrameLayout) rootView;

      // If this lookup fails, id is set in the branch and the label is left, which skips the
      // container and message lookups entirely.
      Button fragmentLogoutErrorButton = ViewBindings.findChildViewById(rootView, R.id.fragment_logout_error_button);
      if (fragmentLogoutErrorButton == null) {
        id = R.id.fragment_logout_error_button;
        break missingId;
      }

      LinearLayout fragmentLogoutErrorContainer = ViewBindings.findChildViewById(rootView, R.id.fragment_logout_error_container);
      if (fragmentLogoutErrorContainer == null) {
        id = R.id.fragment_logout_error_container;
        break missingId;
      }

      BetterTextView fragmentLogoutErrorMessage = ViewBindings.findChildViewById(rootView, R.id.fragment_logout_error_message);
      if (fragmentLogoutErrorMessage == null) {
        id = R.id.fragment_logout_error_message;
        break missingId;
      }

      // This line is reached only when all three lookups returned non-null views, so no field of
      // the result is null.
      return new FragmentLogoutBinding((FrameLayout) rootView, container, fragmentLogoutErrorButton,
          fragmentLogoutErrorContainer, fragmentLogoutErrorMessage);
    }
    // id always holds the first missing view here. For example, a missing button yields a message
    // ending in its package:id/fragment_logout_error_button name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
