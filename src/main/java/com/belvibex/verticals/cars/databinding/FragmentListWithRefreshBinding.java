/*
 * Wraps the view tree inflated from R.layout.fragment_list_with_refresh, rooted in a FrameLayout,
 * and exposes a data container, an error view and a loading indicator. The loading indicator is an
 * included layout held as its own LoadingWithCircleBinding. Both inflate overloads end in bind,
 * which finds each child by ID and throws on the first one missing. The root doubles as the
 * fragmentListWithRefreshRoot field.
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

import com.common.views.ErrorView;
import com.belvibex.verticals.cars.R;

public final class FragmentListWithRefreshBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dataContainer;

  @NonNull
  public final ErrorView errorLayout;

  /**
   * Same object as rootView, since bind casts the root itself for this field.
   */
  @NonNull
  public final FrameLayout fragmentListWithRefreshRoot;

  /**
   * Nested binding for the included loading layout; its children are reached through this object.
   */
  @NonNull
  public final LoadingWithCircleBinding loadIndicator;

  private FragmentListWithRefreshBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dataContainer, @NonNull ErrorView errorLayout,
      @NonNull FrameLayout fragmentListWithRefreshRoot,
      @NonNull LoadingWithCircleBinding loadIndicator) {
    this.rootView = rootView;
    this.dataContainer = dataContainer;
    this.errorLayout = errorLayout;
    this.fragmentListWithRefreshRoot = fragmentListWithRefreshRoot;
    this.loadIndicator = loadIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListWithRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListWithRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root; attaching follows only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_list_with_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListWithRefreshBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first, so a break reports exactly the view that was
    // missing.
    missingId: {
      id = R.id.data_container;
      FrameLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      ErrorView errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      // Taken from the root before the loadIndicator lookup; the cast throws ClassCastException if
      // the root is not a FrameLayout.
      FrameLayout fragmentListWithRefreshRoot = (FrameLayout) rootView;

      id = R.id.loadIndicator;
      // Found as a plain View because it is the root of an included layout, which the next line
      // wraps in its own binding.
      View loadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadIndicator == null) {
        break missingId;
      }
      LoadingWithCircleBinding binding_loadIndicator = LoadingWithCircleBinding.bind(loadIndicator);

      return new FragmentListWithRefreshBinding((FrameLayout) rootView, dataContainer, errorLayout,
          fragmentListWithRefreshRoot, binding_loadIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
