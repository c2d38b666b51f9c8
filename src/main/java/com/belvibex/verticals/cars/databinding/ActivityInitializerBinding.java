/*
 * Inflates or binds the startup screen layout: a view switcher with two LinearLayout panes, a
 * splash image and three text views, plus an error scroll view holding an image, a text and a
 * button. The abstract class only holds the typed view references. Its static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_initializer, and the data-binding library supplies the concrete binding. The
 * overloads without a component parameter fill in DataBindingUtil.getDefaultComponent().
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
 * Data-binding base for R.layout.activity_initializer. Instances are built by the data-binding
 * machinery, which passes each view to the constructor already resolved.
 */
public abstract class ActivityInitializerBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so the references stay fixed
   * for the binding's whole life.
   */
  @NonNull
  public final ScrollView activityStartupSplashError;

  @NonNull
  public final Button activityStartupSplashErrorButton;

  @NonNull
  public final AppCompatImageView activityStartupSplashErrorImage;

  @NonNull
  public final BetterTextView activityStartupSplashErrorText;

  @NonNull
  public final AppCompatImageView activityStartupSplashImage;

  @NonNull
  public final BetterTextView activityStartupSplashStagingTextView;

  @NonNull
  public final BetterTextView activityStartupSplashText;

  @NonNull
  public final ViewSwitcher activityStartupSplashViewSwitcher;

  @NonNull
  public final LinearLayout activityStartupSplashViewSwitcherView1;

  @NonNull
  public final LinearLayout activityStartupSplashViewSwitcherView2;

  /**
   * _localFieldCount is the number of observed local fields the base class makes room for; the
   * Impl subclass passes 0 because this layout binds nothing observable.
   */
  public ActivityInitializerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView activityStartupSplashError, Button activityStartupSplashErrorButton,
      AppCompatImageView activityStartupSplashErrorImage,
      BetterTextView activityStartupSplashErrorText,
      AppCompatImageView activityStartupSplashImage,
      BetterTextView activityStartupSplashStagingTextView,
      BetterTextView activityStartupSplashText,
      ViewSwitcher activityStartupSplashViewSwitcher,
      LinearLayout activityStartupSplashViewSwitcherView1,
      LinearLayout activityStartupSplashViewSwitcherView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityStartupSplashError = activityStartupSplashError;
    this.activityStartupSplashErrorButton = activityStartupSplashErrorButton;
    this.activityStartupSplashErrorImage = activityStartupSplashErrorImage;
    this.activityStartupSplashErrorText = activityStartupSplashErrorText;
    this.activityStartupSplashImage = activityStartupSplashImage;
    this.activityStartupSplashStagingTextView = activityStartupSplashStagingTextView;
    this.activityStartupSplashText = activityStartupSplashText;
    this.activityStartupSplashViewSwitcher = activityStartupSplashViewSwitcher;
    this.activityStartupSplashViewSwitcherView1 = activityStartupSplashViewSwitcherView1;
    this.activityStartupSplashViewSwitcherView2 = activityStartupSplashViewSwitcherView2;
  }

  @NonNull
  public static ActivityInitializerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so a component installed through
    // DataBindingUtil.setDefaultComponent also reaches bindings built from this overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInitializerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached, and layout_
    // attributes on the root are not turned into layout params.
    return ViewDataBinding.<ActivityInitializerBinding>inflateInternal(inflater, R.layout.activity_initializer, null, false, component);
  }

  @NonNull
  public static ActivityInitializerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInitializerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root; when it is false, root only
    // supplies layout params.
    return ViewDataBinding.<ActivityInitializerBinding>inflateInternal(inflater, R.layout.activity_initializer, root, attachToRoot, component);
  }

  /**
   * view must be the root of an inflated activity_initializer layout. The layout id passed below
   * selects which binding gets built.
   */
  public static ActivityInitializerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInitializerBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the generic bind is cast down to this type.
    return (ActivityInitializerBinding)bind(component, view, R.layout.activity_initializer);
  }
}
