/*
 * Binds LogoutFragment's error container, loading indicator and retry button by resource id, and
 * nulls them on unbind. Lookups throw when an id is missing or a view has the wrong type. A second
 * unbind throws because the first one cleared target.
 */
package com.belvibex.verticals.base.fragments.myaccount;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.otomoto.R;

public class LogoutFragment_ViewBinding implements Unbinder {
  private LogoutFragment target;

  @UiThread
  public LogoutFragment_ViewBinding(LogoutFragment target, View source) {
    this.target = target;

    target.errorContainer = Utils.findRequiredViewAsType(source, R.id.fragment_logout_error_container, "field 'errorContainer'", ViewGroup.class);
    // Bound as a plain View with no cast, so any view class is accepted here.
    target.loadingProgressContainer = Utils.findRequiredView(source, R.id.loadIndicator, "field 'loadingProgressContainer'");
    target.errorButton = Utils.findRequiredViewAsType(source, R.id.fragment_logout_error_button, "field 'errorButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorContainer = null;
    target.loadingProgressContainer = null;
    target.errorButton = null;
  }
}
