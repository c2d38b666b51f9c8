/*
 * Defines the data-binding type for R.layout.fragment_initializer, holding ten view fields that
 * cover a ViewSwitcher with two pages and a scrollable error panel with image, text and button.
 * Its inflate and bind overloads delegate to ViewDataBinding helpers, which produce the concrete
 * binding for this layout. The callers cast that result to this type. Overloads without a
 * component argument fill it in from DataBindingUtil.getDefaultComponent(), and the overloads that
 * take one explicitly are marked deprecated. A subclass builds the instance and passes the views
 * in through the constructor.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.base.widgets.BetterTextView;

/**
 * Abstract, so instances come from a subclass that has mapped the layout's views and passes them
 * to the constructor.
 */
public abstract class FragmentInitializerBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView fragmentOnboardingInitializerError;

  @NonNull
  public final Button fragmentOnboardingInitializerErrorButton;

  @NonNull
  public final AppCompatImageView fragmentOnboardingInitializerErrorImage;

  @NonNull
  public final BetterTextView fragmentOnboardingInitializerErrorText;

  @NonNull
  public final AppCompatImageView fragmentOnboardingInitializerImage;

  @NonNull
  public final BetterTextView fragmentOnboardingInitializerStagingTextView;

  @NonNull
  public final BetterTextView fragmentOnboardingInitializerText;

  /**
   * Switches between the two LinearLayout pages held in the fields below.
   */
  @NonNull
  public final ViewSwitcher fragmentOnboardingInitializerViewSwitcher;

  @NonNull
  public final LinearLayout fragmentOnboardingInitializerViewSwitcherView1;

  @NonNull
  public final LinearLayout fragmentOnboardingInitializerViewSwitcherView2;

  /**
   * _localFieldCount goes to ViewDataBinding to size its tracking of observed fields. The views
   * arrive already found and cast by the subclass, and this constructor only stores them.
   */
  public FragmentInitializerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView fragmentOnboardingInitializerError, Button fragmentOnboardingInitializerErrorButton,
      AppCompatImageView fragmentOnboardingInitializerErrorImage,
      BetterTextView fragmentOnboardingInitializerErrorText,
      AppCompatImageView fragmentOnboardingInitializerImage,
      BetterTextView fragmentOnboardingInitializerStagingTextView,
      BetterTextView fragmentOnboardingInitializerText,
      ViewSwitcher fragmentOnboardingInitializerViewSwitcher,
      LinearLayout fragmentOnboardingInitializerViewSwitcherView1,
      LinearLayout fragmentOnboardingInitializerViewSwitcherView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentOnboardingInitializerError = fragmentOnboardingInitializerError;
    this.fragmentOnboardingInitializerErrorButton = fragmentOnboardingInitializerErrorButton;
    this.fragmentOnboardingInitializerErrorImage = fragmentOnboardingInitializerErrorImage;
    this.fragmentOnboardingInitializerErrorText = fragmentOnboardingInitializerErrorText;
    this.fragmentOnboardingInitializerImage = fragmentOnboardingInitializerImage;
    this.fragmentOnboardingInitializerStagingTextView = fragmentOnboardingInitializerStagingTextView;
    this.fragmentOnboardingInitializerText = fragmentOnboardingInitializerText;
    this.fragmentOnboardingInitializerViewSwitcher = fragmentOnboardingInitializerViewSwitcher;
    this.fragmentOnboardingInitializerViewSwitcherView1 = fragmentOnboardingInitializerViewSwitcherView1;
    this.fragmentOnboardingInitializerViewSwitcherView2 = fragmentOnboardingInitializerViewSwitcherView2;
  }

  @NonNull
  public static FragmentInitializerBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload with the default component, so only one path performs
    // the inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInitializerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the returned binding's root stands alone
    // until the caller adds it.
    return ViewDataBinding.<FragmentInitializerBinding>inflateInternal(inflater, R.layout.fragment_initializer, null, false, component);
  }

  @NonNull
  public static FragmentInitializerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the two-argument form but lets the caller give a parent and choose attachment, again
    // with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInitializerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout ID given here and returns the binding created for it,
    // typed by the explicit type argument.
    return ViewDataBinding.<FragmentInitializerBinding>inflateInternal(inflater, R.layout.fragment_initializer, root, attachToRoot, component);
  }

  public static FragmentInitializerBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInitializerBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the layout ID, so the helper builds the binding for
    // that layout, then casts the result to this type.
    return (FragmentInitializerBinding)bind(component, view, R.layout.fragment_initializer);
  }
}
