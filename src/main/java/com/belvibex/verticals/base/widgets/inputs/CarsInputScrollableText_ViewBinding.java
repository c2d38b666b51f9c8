/*
 * Resolves two colour resources into CarsInputScrollableText's text colour fields: grey for normal
 * items and white for the selected one. unbind has nothing to release because no views are held.
 */
package com.belvibex.verticals.base.widgets.inputs;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import pl.otomoto.R;

public class CarsInputScrollableText_ViewBinding implements Unbinder {
  @UiThread
  public CarsInputScrollableText_ViewBinding(CarsInputScrollableText target) {
    // Uses the target's own context to resolve the colours.
    this(target, target.getContext());
  }

  @Deprecated
  @UiThread
  public CarsInputScrollableText_ViewBinding(CarsInputScrollableText target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public CarsInputScrollableText_ViewBinding(CarsInputScrollableText target, Context context) {
    Context context1 = context;
    target.normalTextColor = ContextCompat.getColor(context1, R.color.grey_600);
    target.selectedTextColor = ContextCompat.getColor(context1, android.R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
