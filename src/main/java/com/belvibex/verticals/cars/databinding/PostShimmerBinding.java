/*
 * Wraps the post_shimmer resource, whose root is a single ShimmerFrameLayout exposed as
 * shimmerView. PostLayoutBinding also calls bind on the child it finds under
 * postLayoutShimmerStepOne, so that child must be a ShimmerFrameLayout too. bind checks for null
 * and casts, with no lookups by id.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.belvibex.verticals.cars.R;

public final class PostShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Points at the same ShimmerFrameLayout that getRoot returns.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private PostShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is the layout root, not the parent, because attachToRoot is false.
    View root = inflater.inflate(R.layout.post_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostShimmerBinding bind(@NonNull View rootView) {
    // Throws at once with the argument name, because a null root would otherwise fail only at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-ShimmerFrameLayout root throws ClassCastException here.
    ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) rootView;

    return new PostShimmerBinding((ShimmerFrameLayout) rootView, shimmerView);
  }
}
