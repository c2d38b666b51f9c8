package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belvibex.verticals.cars.R;

public abstract class StandsPhoneChooserLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout spinnerContainer;

  @NonNull
  public final com.jaredrummler.materialspinner.MaterialSpinner standsSpinner;

  @NonNull
  public final com.jaredrummler.materialspinner.MaterialSpinner phonesSpinner;

  @NonNull
  public final android.widget.ProgressBar loadingView;

  protected StandsPhoneChooserLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout spinnerContainer, com.jaredrummler.materialspinner.MaterialSpinner standsSpinner, com.jaredrummler.materialspinner.MaterialSpinner phonesSpinner, android.widget.ProgressBar loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinnerContainer = spinnerContainer;
    this.standsSpinner = standsSpinner;
    this.phonesSpinner = phonesSpinner;
    this.loadingView = loadingView;
  }

  @NonNull
  public static StandsPhoneChooserLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StandsPhoneChooserLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StandsPhoneChooserLayoutBinding>inflateInternal(inflater, R.layout.stands_phone_chooser_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StandsPhoneChooserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StandsPhoneChooserLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<StandsPhoneChooserLayoutBinding>inflateInternal(inflater, R.layout.stands_phone_chooser_layout, null, false, component);
  }

  public static StandsPhoneChooserLayoutBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StandsPhoneChooserLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (StandsPhoneChooserLayoutBinding)bind(component, view, R.layout.stands_phone_chooser_layout);
  }
}
