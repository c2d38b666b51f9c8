/*
 * Wraps the post_shimmer_header resource and exposes only its FrameLayout root, with no child
 * fields. inflate inflates the layout, attaches it only when asked and passes it to bind. bind
 * rejects null and casts to FrameLayout.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvibex.verticals.cars.R;

/**
 * Holds the root only, so getRoot is the sole way to reach the inflated views.
 */
public final class PostShimmerHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PostShimmerHeaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostShimmerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostShimmerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.post_shimmer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostShimmerHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // Without this check a null root would fail only later, when callers use getRoot.
      throw new NullPointerException("rootView");
    }

    // The cast is the only type check; a root that is not a FrameLayout throws ClassCastException.
    return new PostShimmerHeaderBinding((FrameLayout) rootView);
  }
}
