/*
 * Declares the data-binding holder for the ad_detail_price_prediction layout, with twenty-one
 * public final view fields set once in the constructor. The constructor first hands the binding
 * component, root and local field count to ViewDataBinding. Because the class is abstract, callers
 * get instances from the static inflate and bind methods. Those methods pass this layout id to
 * ViewDataBinding's inflateInternal or bind and cast the result. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent(), so every path ends in one of the
 * deprecated component-taking overloads.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvibex.verticals.cars.R;
import com.joooonho.SelectableRoundedImageView;

public abstract class AdDetailPricePredictionBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerAdPricePrediction;

  @NonNull
  public final RelativeLayout containerAdPricePredictionBasis;

  @NonNull
  public final LinearLayout containerAdPricePredictionGoodPriceRangeBla;

  @NonNull
  public final ConstraintLayout containerAdPricePredictionGraphic;

  @NonNull
  public final LinearLayout containerAdPricePredictionMark;

  @NonNull
  public final LinearLayout containerAdPricePredictionPriceInfo;

  /**
   * A ConstraintLayout guideline, exposed as a view like the others.
   */
  @NonNull
  public final Guideline guidelineAdPricePrediction;

  @NonNull
  public final ImageView imageAdPricePredictionBar;

  /**
   * Typed as the third-party SelectableRoundedImageView, so the layout must use that widget for
   * this id.
   */
  @NonNull
  public final SelectableRoundedImageView imageAdPricePredictionCar;

  @NonNull
  public final TextView textAdPricePredictionBasis;

  @NonNull
  public final TextView textAdPricePredictionBasisTitle;

  @NonNull
  public final TextView textAdPricePredictionGoodPrice;

  @NonNull
  public final TextView textAdPricePredictionHighPriced;

  @NonNull
  public final TextView textAdPricePredictionMaxPrice;

  @NonNull
  public final TextView textAdPricePredictionMinPrice;

  @NonNull
  public final TextView textAdPricePredictionTakedAccount;

  @NonNull
  public final TextView textAdPricePredictionTakedAccountTitle;

  @NonNull
  public final TextView textAdPricePredictionTitleGoodPrice;

  @NonNull
  public final TextView textPricePredictionEvaluatedAsTitle;

  @NonNull
  public final TextView textPricePredictionLowPriced;

  @NonNull
  public final View viewAdPricePredictionBackgroundPin;

  public AdDetailPricePredictionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerAdPricePrediction, RelativeLayout containerAdPricePredictionBasis,
      LinearLayout containerAdPricePredictionGoodPriceRangeBla,
      ConstraintLayout containerAdPricePredictionGraphic,
      LinearLayout containerAdPricePredictionMark, LinearLayout containerAdPricePredictionPriceInfo,
      Guideline guidelineAdPricePrediction, ImageView imageAdPricePredictionBar,
      SelectableRoundedImageView imageAdPricePredictionCar, TextView textAdPricePredictionBasis,
      TextView textAdPricePredictionBasisTitle, TextView textAdPricePredictionGoodPrice,
      TextView textAdPricePredictionHighPriced, TextView textAdPricePredictionMaxPrice,
      TextView textAdPricePredictionMinPrice, TextView textAdPricePredictionTakedAccount,
      TextView textAdPricePredictionTakedAccountTitle,
      TextView textAdPricePredictionTitleGoodPrice, TextView textPricePredictionEvaluatedAsTitle,
      TextView textPricePredictionLowPriced, View viewAdPricePredictionBackgroundPin) {
    // The Java language requires the superclass call to come first; ViewDataBinding receives the
    // component, the root view and _localFieldCount unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerAdPricePrediction = containerAdPricePrediction;
    this.containerAdPricePredictionBasis = containerAdPricePredictionBasis;
    this.containerAdPricePredictionGoodPriceRangeBla = containerAdPricePredictionGoodPriceRangeBla;
    this.containerAdPricePredictionGraphic = containerAdPricePredictionGraphic;
    this.containerAdPricePredictionMark = containerAdPricePredictionMark;
    this.containerAdPricePredictionPriceInfo = containerAdPricePredictionPriceInfo;
    this.guidelineAdPricePrediction = guidelineAdPricePrediction;
    this.imageAdPricePredictionBar = imageAdPricePredictionBar;
    this.imageAdPricePredictionCar = imageAdPricePredictionCar;
    this.textAdPricePredictionBasis = textAdPricePredictionBasis;
    this.textAdPricePredictionBasisTitle = textAdPricePredictionBasisTitle;
    this.textAdPricePredictionGoodPrice = textAdPricePredictionGoodPrice;
    this.textAdPricePredictionHighPriced = textAdPricePredictionHighPriced;
    this.textAdPricePredictionMaxPrice = textAdPricePredictionMaxPrice;
    this.textAdPricePredictionMinPrice = textAdPricePredictionMinPrice;
    this.textAdPricePredictionTakedAccount = textAdPricePredictionTakedAccount;
    this.textAdPricePredictionTakedAccountTitle = textAdPricePredictionTakedAccountTitle;
    this.textAdPricePredictionTitleGoodPrice = textAdPricePredictionTitleGoodPrice;
    this.textPricePredictionEvaluatedAsTitle = textPricePredictionEvaluatedAsTitle;
    this.textPricePredictionLowPriced = textPricePredictionLowPriced;
    this.viewAdPricePredictionBackgroundPin = viewAdPricePredictionBackgroundPin;
  }

  @NonNull
  public static AdDetailPricePredictionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument deprecated overload with the default component, which inflates
    // with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdDetailPricePredictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdDetailPricePredictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.ad_detail_price_prediction under root as requested and
    // returns its binding; the cast throws ClassCastException if that binding is not an
    // AdDetailPricePredictionBinding.
    return (AdDetailPricePredictionBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.ad_detail_price_prediction, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdDetailPricePredictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false builds the tree without parent layout params and leaves it
    // detached.
    return (AdDetailPricePredictionBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.ad_detail_price_prediction, null, false, component);
  }

  public static AdDetailPricePredictionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdDetailPricePredictionBinding bind(@NonNull View view, @Nullable Object component) {
    // The unqualified three-argument call resolves by arity to ViewDataBinding's static
    // bind(Object, View, int), not to this method, and the argument order switches to component,
    // view, layout id.
    return (AdDetailPricePredictionBinding)bind(component, view, R.layout.ad_detail_price_prediction);
  }
}
