/*
 * Abstract data-binding type for stands_phone_chooser_layout. It exposes a LinearLayout spinner
 * container, two MaterialSpinner views and a loading ProgressBar, and it declares no variables.
 * The inflate overloads pass the layout id to ViewDataBinding.inflateInternal, with or without a
 * parent. The bind overloads cast the binding that ViewDataBinding's bind returns for an existing
 * view. Overloads given no component use DataBindingUtil.getDefaultComponent().
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.belvibex.verticals.cars.R;

/**
 * The subclass supplies the four views from its mapped bindings, and each is final and set once in
 * the constructor.
 */
public abstract class StandsPhoneChooserLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout spinnerContainer;

  @NonNull
  public final MaterialSpinner standsSpinner;

  @NonNull
  public final MaterialSpinner phonesSpinner;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, and the subclass gives 0 because it
   * observes nothing.
   */
  protected StandsPhoneChooserLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout spinnerContainer, MaterialSpinner standsSpinner, MaterialSpinner phonesSpinner, ProgressBar loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinnerContainer = spinnerContainer;
    this.standsSpinner = standsSpinner;
    this.phonesSpinner = phonesSpinner;
    this.loadingView = loadingView;
  }

  /**
   * Inflates into root only when attachToRoot is true, and root may be null.
   */
  @NonNull
  public static StandsPhoneChooserLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StandsPhoneChooserLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StandsPhoneChooserLayoutBinding>inflateInternal(inflater, R.layout.stands_phone_chooser_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StandsPhoneChooserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StandsPhoneChooserLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The detached root gets no layout parameters from a parent.
    return ViewDataBinding.<StandsPhoneChooserLayoutBinding>inflateInternal(inflater, R.layout.stands_phone_chooser_layout, null, false, component);
  }

  public static StandsPhoneChooserLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StandsPhoneChooserLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from stands_phone_chooser_layout.
    return (StandsPhoneChooserLayoutBinding)bind(component, view, R.layout.stands_phone_chooser_layout);
  }
}
