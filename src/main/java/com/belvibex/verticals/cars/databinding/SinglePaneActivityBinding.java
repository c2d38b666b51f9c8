/*
 * View binding for single_pane_activity, whose root is a CoordinatorLayout holding a FrameLayout
 * container and an included toolbar layout. inflate always inflates without attaching and adds the
 * root itself only when asked. bind finds the container and the include, wraps the include with
 * BaseAppbarToolbarBinding.bind, and throws a NullPointerException naming the first missing id.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

/**
 * Binding for single_pane_activity: a fragment container under an included app bar with toolbar.
 */
public final class SinglePaneActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final BaseAppbarToolbarBinding includeToolbar;

  private SinglePaneActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout container, @NonNull BaseAppbarToolbarBinding includeToolbar) {
    this.rootView = rootView;
    this.container = container;
    this.includeToolbar = includeToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglePaneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePaneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than the parent, so bind
    // receives the CoordinatorLayout.
    View root = inflater.inflate(R.layout.single_pane_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglePaneActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // A missing view inside the toolbar include is reported by this bind call, not by this
      // method's labeled block.
      BaseAppbarToolbarBinding binding_includeToolbar = BaseAppbarToolbarBinding.bind(includeToolbar);

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new SinglePaneActivityBinding((CoordinatorLayout) rootView, container,
          binding_includeToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
