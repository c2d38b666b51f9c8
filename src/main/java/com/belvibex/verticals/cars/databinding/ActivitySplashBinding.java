/*
 * Binds the activity_splash layout, a FrameLayout root with ten required views beneath it. These
 * are a ScrollView, a Button, two AppCompatImageViews, three BetterTextViews, a ViewSwitcher and
 * two LinearLayouts. bind looks them up one at a time in a fixed order and stops at the first one
 * that is missing. It then throws a NullPointerException with that view's resource name, so a
 * binding is built only when all ten exist. The inflate overloads create the tree and always end
 * in bind.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.base.widgets.BetterTextView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollView activitySplashError;

  @NonNull
  public final Button activitySplashErrorButton;

  @NonNull
  public final AppCompatImageView activitySplashErrorImage;

  @NonNull
  public final BetterTextView activitySplashErrorText;

  @NonNull
  public final AppCompatImageView activitySplashImage;

  @NonNull
  public final BetterTextView activitySplashStagingTextView;

  @NonNull
  public final BetterTextView activitySplashText;

  @NonNull
  public final ViewSwitcher activitySplashViewSwitcher;

  @NonNull
  public final LinearLayout activitySplashViewSwitcherView1;

  @NonNull
  public final LinearLayout activitySplashViewSwitcherView2;

  /**
   * Private, so the only instances come from bind, which has already confirmed that every one of
   * these views is non-null.
   */
  private ActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollView activitySplashError, @NonNull Button activitySplashErrorButton,
      @NonNull AppCompatImageView activitySplashErrorImage,
      @NonNull BetterTextView activitySplashErrorText,
      @NonNull AppCompatImageView activitySplashImage,
      @NonNull BetterTextView activitySplashStagingTextView,
      @NonNull BetterTextView activitySplashText,
      @NonNull ViewSwitcher activitySplashViewSwitcher,
      @NonNull LinearLayout activitySplashViewSwitcherView1,
      @NonNull LinearLayout activitySplashViewSwitcherView2) {
    this.rootView = rootView;
    this.activitySplashError = activitySplashError;
    this.activitySplashErrorButton = activitySplashErrorButton;
    this.activitySplashErrorImage = activitySplashErrorImage;
    this.activitySplashErrorText = activitySplashErrorText;
    this.activitySplashImage = activitySplashImage;
    this.activitySplashStagingTextView = activitySplashStagingTextView;
    this.activitySplashText = activitySplashText;
    this.activitySplashViewSwitcher = activitySplashViewSwitcher;
    this.activitySplashViewSwitcherView1 = activitySplashViewSwitcherView1;
    this.activitySplashViewSwitcherView2 = activitySplashViewSwitcherView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout params even when it is not attached; attaching happens
    // only through the next step.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // attachToParent true with a null parent throws on addView, so a parent is required whenever
    // attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    // Each lookup reassigns id before searching, so on a break id names exactly the view that came
    // back null, and later lookups are never attempted.
    missingId: {
      id = R.id.activity_splash_error;
      // The search covers the views beneath rootView and returns null when none has the id; the
      // generic result is cast to the declared type, so a mismatched type throws
      // ClassCastException here.
      ScrollView activitySplashError = ViewBindings.findChildViewById(rootView, id);
      if (activitySplashError == null) {
        break missingId;
      }

      id = R.id.activity_splash_error_button;
      Button activitySplashErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (activitySplashErrorButton == null) {
        break missingId;
      }

      id = R.id.activity_splash_error_image;
      // Both image views are looked up as AppCompatImageView, so a plain ImageView under this id
      // would fail the cast.
      AppCompatImageView activitySplashErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (activitySplashErrorImage == null) {
        break missingId;
      }

      id = R.id.activity_splash_error_text;
      // The BetterTextView lookups depend on that widget class being the one actually inflated for
      // these ids.
      BetterTextView activitySplashErrorText = ViewBindings.findChildViewById(rootView, id);
      if (activitySplashErrorText == null) {
        break missingId;
      }

      id = R.id.activity_splash_image;
      AppCompatImageView activitySplashImage = ViewBindings.findChildViewById(rootView, id);
      if (activitySplashImage == null) {
        break missingId;
      }

      id = R.id.activity_splash_staging_text_view;
      BetterTextView activitySplashStagingTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySplashStagingTextView == null) {
        break missingId;
      }

      id = R.id.activity_splash_text;
      BetterTextView activitySplashText = ViewBindings.findChildViewById(rootView, id);
      if (activitySplashText == null) {
        break missingId;
      }

      // The switcher and its two LinearLayouts are separate lookups by id; nothing here checks
      // where they sit in the tree.
      id = R.id.activity_splash_view_switcher;
      ViewSwitcher activitySplashViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (activitySplashViewSwitcher == null) {
        break missingId;
      }

      id = R.id.activity_splash_view_switcher_view_1;
      LinearLayout activitySplashViewSwitcherView1 = ViewBindings.findChildViewById(rootView, id);
      if (activitySplashViewSwitcherView1 == null) {
        break missingId;
      }

      // For example, if only this view is missing, the nine earlier lookups succeed, id ends at
      // R.id.activity_splash_view_switcher_view_2, and that name appears in the exception.
      id = R.id.activity_splash_view_switcher_view_2;
      LinearLayout activitySplashViewSwitcherView2 = ViewBindings.findChildViewById(rootView, id);
      if (activitySplashViewSwitcherView2 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child was found, so a wrong root type
      // surfaces as ClassCastException and not as a missing-view error.
      return new ActivitySplashBinding((FrameLayout) rootView, activitySplashError,
          activitySplashErrorButton, activitySplashErrorImage, activitySplashErrorText,
          activitySplashImage, activitySplashStagingTextView, activitySplashText,
          activitySplashViewSwitcher, activitySplashViewSwitcherView1, activitySplashViewSwitcherView2);
    }
    // getResourceName returns the full "package:type/entry" form of the id, which is appended to
    // the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
