/*
 * Declares the data-binding holder for the onboarding loading layout, exposing a FrameLayout and a
 * ProgressWheel as final fields. Each static inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with this layout's id, which supplies the concrete binding instance. The
 * overloads without a component argument fill in DataBindingUtil's default component, while those
 * that take one are marked deprecated.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvibex.verticals.cars.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public abstract class MergeOnboardingLoadingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentOnboardingStepLoading;

  @NonNull
  public final ProgressWheel fragmentOnboardingStepMainContentProgressWheel;

  /**
   * Public but abstract, so instances come only from a subclass; _localFieldCount is the number of
   * observable fields that subclass tracks.
   */
  public MergeOnboardingLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentOnboardingStepLoading,
      ProgressWheel fragmentOnboardingStepMainContentProgressWheel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentOnboardingStepLoading = fragmentOnboardingStepLoading;
    this.fragmentOnboardingStepMainContentProgressWheel = fragmentOnboardingStepMainContentProgressWheel;
  }

  @NonNull
  public static MergeOnboardingLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in DataBindingUtil's default component so the caller need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MergeOnboardingLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is created detached and without layout params
    // from a parent.
    return ViewDataBinding.<MergeOnboardingLoadingBinding>inflateInternal(inflater, R.layout.merge_onboarding_loading, null, false, component);
  }

  @NonNull
  public static MergeOnboardingLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MergeOnboardingLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the overload above, the parent and the attach flag are passed through to
    // inflateInternal.
    return ViewDataBinding.<MergeOnboardingLoadingBinding>inflateInternal(inflater, R.layout.merge_onboarding_loading, root, attachToRoot, component);
  }

  public static MergeOnboardingLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MergeOnboardingLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base class's lookup by layout id; the cast relies on that lookup producing
    // the concrete subclass for this layout.
    return (MergeOnboardingLoadingBinding)bind(component, view, R.layout.merge_onboarding_loading);
  }
}
