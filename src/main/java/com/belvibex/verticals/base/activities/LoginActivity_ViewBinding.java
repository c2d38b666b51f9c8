package com.belvibex.verticals.base.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.otomoto.R;

/**
 * findRequiredViewAsType throws if R.id.cars_toolbar is missing or is not a Toolbar.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.cars_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // unbind works once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
