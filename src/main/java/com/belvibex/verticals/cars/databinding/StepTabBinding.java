/*
 * Binds the step tab layout, whose views are inflated straight into a caller-supplied parent
 * rather than under a root of their own. That is why only a two-argument inflate exists and why
 * the binding's root is the parent itself, typed as a plain View. bind then finds nine children by
 * id under that root, in a fixed order. It throws a NullPointerException naming the first id it
 * misses.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

public final class StepTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout msIconContainer;

  @NonNull
  public final RelativeLayout msStepContainer;

  @NonNull
  public final View msStepDivider;

  @NonNull
  public final ImageView msStepDoneIndicator;

  @NonNull
  public final ImageView msStepIconBackground;

  @NonNull
  public final TextView msStepNumber;

  @NonNull
  public final TextView msStepSubtitle;

  @NonNull
  public final LinearLayout msStepTextContainer;

  @NonNull
  public final TextView msStepTitle;

  private StepTabBinding(@NonNull View rootView, @NonNull FrameLayout msIconContainer,
      @NonNull RelativeLayout msStepContainer, @NonNull View msStepDivider,
      @NonNull ImageView msStepDoneIndicator, @NonNull ImageView msStepIconBackground,
      @NonNull TextView msStepNumber, @NonNull TextView msStepSubtitle,
      @NonNull LinearLayout msStepTextContainer, @NonNull TextView msStepTitle) {
    this.rootView = rootView;
    this.msIconContainer = msIconContainer;
    this.msStepContainer = msStepContainer;
    this.msStepDivider = msStepDivider;
    this.msStepDoneIndicator = msStepDoneIndicator;
    this.msStepIconBackground = msStepIconBackground;
    this.msStepNumber = msStepNumber;
    this.msStepSubtitle = msStepSubtitle;
    this.msStepTextContainer = msStepTextContainer;
    this.msStepTitle = msStepTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StepTabBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked before inflating, so a null parent fails with a named NullPointerException instead
    // of somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent at
    // once, so nothing here calls addView.
    inflater.inflate(R.layout.step_tab, parent);
    // bind receives parent, not the inflated view, so the ids are looked up among parent's
    // descendants and parent becomes what getRoot returns.
    return bind(parent);
  }

  @NonNull
  public static StepTabBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup; a break skips to the lines after this block with id
    // naming the view that was absent.
    missingId: {
      id = R.id.ms_iconContainer;
      FrameLayout msIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (msIconContainer == null) {
        break missingId;
      }

      id = R.id.ms_stepContainer;
      RelativeLayout msStepContainer = ViewBindings.findChildViewById(rootView, id);
      if (msStepContainer == null) {
        break missingId;
      }

      id = R.id.ms_stepDivider;
      View msStepDivider = ViewBindings.findChildViewById(rootView, id);
      if (msStepDivider == null) {
        break missingId;
      }

      id = R.id.ms_stepDoneIndicator;
      ImageView msStepDoneIndicator = ViewBindings.findChildViewById(rootView, id);
      if (msStepDoneIndicator == null) {
        break missingId;
      }

      id = R.id.ms_stepIconBackground;
      ImageView msStepIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (msStepIconBackground == null) {
        break missingId;
      }

      id = R.id.ms_stepNumber;
      TextView msStepNumber = ViewBindings.findChildViewById(rootView, id);
      if (msStepNumber == null) {
        break missingId;
      }

      id = R.id.ms_stepSubtitle;
      TextView msStepSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (msStepSubtitle == null) {
        break missingId;
      }

      id = R.id.ms_stepTextContainer;
      LinearLayout msStepTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (msStepTextContainer == null) {
        break missingId;
      }

      id = R.id.ms_stepTitle;
      TextView msStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (msStepTitle == null) {
        break missingId;
      }

      // No cast is made because the root is kept as a plain View, so a parent of any view type can
      // serve as the root.
      return new StepTabBinding(rootView, msIconContainer, msStepContainer, msStepDivider,
          msStepDoneIndicator, msStepIconBackground, msStepNumber, msStepSubtitle,
          msStepTextContainer, msStepTitle);
    }
    // getResourceName throws Resources.NotFoundException if the id cannot be resolved, and that
    // exception then replaces the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
