/*
 * Abstract data-binding type for remove_ad_layout. It exposes the progress bar, the close image,
 * the frame root and two buttons as final fields, and it holds the handler and view-model
 * variables that a concrete subclass sets and binds. The static inflate overloads go through
 * ViewDataBinding.inflateInternal with the layout id. The bind overloads cast the binding the
 * library attaches to an existing view. Overloads given no component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.cars.ad.deactivate.DeactivateAdActivity;
import com.belvibex.verticals.cars.ad.deactivate.DeactivateAdViewModel;

/**
 * Data-binding base for R.layout.remove_ad_layout: the close button calls handler.close.
 */
public abstract class RemoveAdLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView removeAdClose;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button thumbsDown;

  @NonNull
  public final Button thumbsUp;

  /**
   * Written through setHandler, and the subclass's binding pass reads it to build the close
   * listener.
   */
  @Bindable
  protected DeactivateAdActivity mHandler;

  @Bindable
  protected DeactivateAdViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * are the views mapBindings located, and they are assigned once here.
   */
  protected RemoveAdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, ImageView removeAdClose, FrameLayout root, Button thumbsDown,
      Button thumbsUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.removeAdClose = removeAdClose;
    this.root = root;
    this.thumbsDown = thumbsDown;
    this.thumbsUp = thumbsUp;
  }

  /**
   * The implementation stores the handler and schedules a rebind, so the close click listener
   * follows the new value.
   */
  public abstract void setHandler(@Nullable DeactivateAdActivity handler);

  @Nullable
  public DeactivateAdActivity getHandler() {
    return mHandler;
  }

  /**
   * May receive null, in which case getViewModel returns null.
   */
  public abstract void setViewModel(@Nullable DeactivateAdViewModel viewModel);

  @Nullable
  public DeactivateAdViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the caller adds the
   * view.
   */
  @NonNull
  public static RemoveAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RemoveAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RemoveAdLayoutBinding>inflateInternal(inflater, R.layout.remove_ad_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RemoveAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RemoveAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from one.
    return ViewDataBinding.<RemoveAdLayoutBinding>inflateInternal(inflater, R.layout.remove_ad_layout, null, false, component);
  }

  public static RemoveAdLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoveAdLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with this layout id and casts the result to this type.
    return (RemoveAdLayoutBinding)bind(component, view, R.layout.remove_ad_layout);
  }
}
