/*
 * Wraps the seller error layout, whose only required child is the retry Button. bind fails with a
 * NullPointerException naming error_retry when that button is missing, and both inflate overloads
 * go through bind.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belvibex.verticals.cars.R;

/**
 * View binding for ad_details_seller_error. The seller card's error with its retry button.
 */
public final class AdDetailsSellerErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button errorRetry;

  private AdDetailsSellerErrorBinding(@NonNull LinearLayout rootView, @NonNull Button errorRetry) {
    this.rootView = rootView;
    this.errorRetry = errorRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdDetailsSellerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdDetailsSellerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent afterwards only when attachToParent is true; a null
    // parent then throws at addView.
    View root = inflater.inflate(R.layout.ad_details_seller_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdDetailsSellerErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_retry;
      // The result is cast to Button through the generic return type, so a view of another class
      // under this id fails with ClassCastException.
      Button errorRetry = ViewBindings.findChildViewById(rootView, id);
      if (errorRetry == null) {
        break missingId;
      }

      return new AdDetailsSellerErrorBinding((LinearLayout) rootView, errorRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
