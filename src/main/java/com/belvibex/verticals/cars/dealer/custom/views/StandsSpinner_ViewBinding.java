/*
 * Resolves StandsSpinner's one bound color resource through ContextCompat and writes it into the
 * target's field. The other constructors get a context from the target or from the given view and
 * pass it on. unbind is empty because only a resource value is bound.
 */
package com.belvibex.verticals.cars.dealer.custom.views;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.belvibex.verticals.cars.R;

public class StandsSpinner_ViewBinding implements Unbinder {
  @UiThread
  public StandsSpinner_ViewBinding(StandsSpinner target) {
    this(target, target.getContext());
  }

  @Deprecated
  @UiThread
  public StandsSpinner_ViewBinding(StandsSpinner target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public StandsSpinner_ViewBinding(StandsSpinner target, Context context) {
    target.borderColor = ContextCompat.getColor(context, R.color.spinner_stands_border_color);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
