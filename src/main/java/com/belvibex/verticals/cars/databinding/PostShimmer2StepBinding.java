/*
 * Wraps the post_shimmer_2_step resource, whose root is a single ShimmerFrameLayout exposed as
 * shimmerSecondStep. bind accepts either a freshly inflated root or an existing view, such as the
 * one PostLayoutBinding finds under postLayoutShimmerStepTwo. It only checks for null and casts,
 * so any ShimmerFrameLayout is accepted whatever its children.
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

public final class PostShimmer2StepBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * The same object as getRoot; no child lookup is involved.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerSecondStep;

  private PostShimmer2StepBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerSecondStep) {
    this.rootView = rootView;
    this.shimmerSecondStep = shimmerSecondStep;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostShimmer2StepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostShimmer2StepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root here because attachToRoot is false, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.post_shimmer_2_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostShimmer2StepBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException naming the argument, since there are no child lookups
    // that would catch a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of another type fails here with ClassCastException; PostLayoutBinding relies on this
    // check for its nested shimmer.
    ShimmerFrameLayout shimmerSecondStep = (ShimmerFrameLayout) rootView;

    return new PostShimmer2StepBinding((ShimmerFrameLayout) rootView, shimmerSecondStep);
  }
}
