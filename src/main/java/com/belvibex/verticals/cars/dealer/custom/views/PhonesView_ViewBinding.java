/*
 * Fills the resource fields that PhonesView marks with @BindColor and @BindDrawable, resolving
 * each through ContextCompat from the target's or source view's context. ButterKnife.bind in
 * PhonesView.init reaches this class. Nothing here holds views, so unbind has nothing to release.
 */
package com.belvibex.verticals.cars.dealer.custom.views;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.belvibex.verticals.cars.R;

public class PhonesView_ViewBinding implements Unbinder {
  @UiThread
  public PhonesView_ViewBinding(PhonesView target) {
    this(target, target.getContext());
  }

  @Deprecated
  @UiThread
  public PhonesView_ViewBinding(PhonesView target, View source) {
    // Only the source view's context is used; no views are looked up from source.
    this(target, source.getContext());
  }

  @UiThread
  public PhonesView_ViewBinding(PhonesView target, Context context) {
    target.colorWhite = ContextCompat.getColor(context, android.R.color.white);
    target.colorBlue = ContextCompat.getColor(context, R.color.button_phone_blue_background_normal);
    target.phonePressed = ContextCompat.getDrawable(context, R.drawable.btn_phone_pressed);
    target.phoneNormal = ContextCompat.getDrawable(context, R.drawable.btn_phone_normal);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
