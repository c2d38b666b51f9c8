/*
 * Abstract data-binding base for listitem_obs_search that holds nine child views: buttons, the
 * notification icon and label, the found-ads and new-ads text, and the parameter container. It
 * declares no bindable variables or setters, so it gives typed view access plus ViewDataBinding's
 * rebinding machinery. The inflate overloads pass the layout id to inflateInternal, using the
 * default component unless one is supplied, and bind attaches to a view that is already inflated.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvibex.verticals.cars.R;

/**
 * Data-binding base for R.layout.listitem_obs_search: one observed search row with its found-ads
 * label, parameter list, new-ads button and notification switch.
 */
public abstract class ListitemObsSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnNewAds;

  @NonNull
  public final LinearLayout btnNotify;

  @NonNull
  public final FrameLayout btnNotifyContainer;

  @NonNull
  public final ImageView btnNotifyImg;

  @NonNull
  public final LinearLayout btnObs;

  @NonNull
  public final TextView foundAdsLabel;

  @NonNull
  public final TextView newAdsCount;

  @NonNull
  public final TextView notifyLabel;

  @NonNull
  public final LinearLayout paramsContainer;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the view arguments are expected in the
   * order the concrete subclass maps them.
   */
  protected ListitemObsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnNewAds, LinearLayout btnNotify, FrameLayout btnNotifyContainer,
      ImageView btnNotifyImg, LinearLayout btnObs, TextView foundAdsLabel, TextView newAdsCount,
      TextView notifyLabel, LinearLayout paramsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNewAds = btnNewAds;
    this.btnNotify = btnNotify;
    this.btnNotifyContainer = btnNotifyContainer;
    this.btnNotifyImg = btnNotifyImg;
    this.btnObs = btnObs;
    this.foundAdsLabel = foundAdsLabel;
    this.newAdsCount = newAdsCount;
    this.notifyLabel = notifyLabel;
    this.paramsContainer = paramsContainer;
  }

  @NonNull
  public static ListitemObsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListitemObsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument replaces the cast used in the other bases; the binding returned
    // for this layout id is still checked against this type on return and throws
    // ClassCastException on a mismatch.
    return ViewDataBinding.<ListitemObsSearchBinding>inflateInternal(inflater, R.layout.listitem_obs_search, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemObsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListitemObsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root is returned detached and without parent layout
    // params.
    return ViewDataBinding.<ListitemObsSearchBinding>inflateInternal(inflater, R.layout.listitem_obs_search, null, false, component);
  }

  public static ListitemObsSearchBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemObsSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind looks up the binding class for this layout id; the cast then
    // requires it to extend this class.
    return (ListitemObsSearchBinding)bind(component, view, R.layout.listitem_obs_search);
  }
}
